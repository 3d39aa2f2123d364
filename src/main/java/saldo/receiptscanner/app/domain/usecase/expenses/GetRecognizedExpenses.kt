/*
 * Reads every expense once on Dispatchers.IO and keeps only those whose isRecognized is true.
 */
package saldo.receiptscanner.app.domain.usecase.expenses

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.isRecognized
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository

class GetRecognizedExpenses @Inject constructor(
    private val expenseRepository: ExpenseRepository
) {
    /**
     * The filter runs in memory after the full list is loaded, so an empty repository gives an
     * empty list.
     */
    suspend operator fun invoke(): List<Expense> = withContext(Dispatchers.IO) { expenseRepository.getExpenses().filter { it.isRecognized } }

}
