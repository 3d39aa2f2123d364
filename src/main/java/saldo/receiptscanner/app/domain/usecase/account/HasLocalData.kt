/*
 * Reports whether any categories, expenses or reports exist locally, with one suspending variant
 * that runs on the IO dispatcher and two plain variants that run on the caller's thread.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository

class HasLocalData @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
    private val expenseRepository: ExpenseRepository,
    private val reportsRepository: ReportsRepository

) {
    suspend fun invokeAsync(): Boolean = withContext(Dispatchers.IO) {
        // The || chain short-circuits, so a later repository is queried only when the earlier ones
        // report nothing.
        categoriesRepository.hasCategories() ||
            expenseRepository.hasExpenses() ||
            reportsRepository.hasReports()
    }

    operator fun invoke() =
        categoriesRepository.hasCategories() ||
            expenseRepository.hasExpenses() ||
            reportsRepository.hasReports()

    /**
     * The same check without categories, so stored categories alone give false.
     */
    fun invokeExcludingCategories() =
        expenseRepository.hasExpenses() ||
            reportsRepository.hasReports()
}
