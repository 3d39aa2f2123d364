/*
 * Wipes local categories, expenses and reports, in that order, by calling each repository's delete
 * method.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject

import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository

/**
 * Deletes local categories, expenses and reports. Doesn't manipulate LocalStorageRS
 */
class DeleteAllLocalData @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
    private val expenseRepository: ExpenseRepository,
    private val reportsRepository: ReportsRepository,
) {
    /**
     * The deletes run synchronously on the caller's thread with no dispatcher switch. If one
     * delete throws, the later ones never run.
     */
    operator fun invoke() {
        categoriesRepository.deleteCategories()
        expenseRepository.deleteExpenses()
        reportsRepository.deleteReports()
    }
}
