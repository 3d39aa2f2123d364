package saldo.receiptscanner.app.domain.usecase.expenses

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository

class DeleteLocalExpense @Inject constructor(
        private val expenseRepository: ExpenseRepository
) {

    suspend operator fun invoke(expense: Expense) {
        withContext(Dispatchers.IO) {
            // This is a soft delete: the record is saved again with archived set instead of being
            // removed. updatedAt is refreshed so the change carries a newer timestamp.
            val newExpense = expense.copy(updatedAt = System.currentTimeMillis(), archived = true)
            expenseRepository.saveExpense(newExpense)
        }
    }
}
