package saldo.receiptscanner.app.domain.usecase.expenses

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository

class GetLocalExpense @Inject constructor(
    private val expenseRepository: ExpenseRepository
) {
    /**
     * The repository read runs on Dispatchers.IO, and a null id, like an unknown one, gives null.
     */
    suspend operator fun invoke(expenseId: String?): Expense? =  withContext(Dispatchers.IO) { expenseId?.let { expenseRepository.getExpenseById(it) } }
}
