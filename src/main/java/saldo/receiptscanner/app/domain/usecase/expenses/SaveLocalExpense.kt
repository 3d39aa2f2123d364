/*
 * Saves an expense on the IO dispatcher: an expense with a blank id is treated as new, so it gets
 * a generated id and the current time as createdAt, while edits keep both. After the repository
 * write, user properties are resent. For new expenses only, milestone analytics events are then
 * sent based on the stored count.
 */
package saldo.receiptscanner.app.domain.usecase.expenses

import com.braterel.core.analytics.AnalyticsCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository
import saldo.receiptscanner.app.domain.usecase.account.SendUserProperties
import saldo.utils.extensions.generateId
import javax.inject.Inject

class SaveLocalExpense @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val sendUserProperties: SendUserProperties,
    private val analyticsCore: AnalyticsCore,
) {
    suspend operator fun invoke(expense: Expense) {
        withContext(Dispatchers.IO) {
            // An id that is empty or only whitespace marks an expense that was never saved.
            val isNewExpense = expense.id.isBlank()
            if (isNewExpense) {
                // The id is set on the caller's own object, and the copy below carries it into
                // storage.
                expense.id = generateId()
            }
            // The created time is set to the current time for a new expense; edits keep it.
            expenseRepository.saveExpense(
                expense.copy(
                    createdAt = if (isNewExpense) System.currentTimeMillis() else expense.createdAt,
                )
            )
            sendUserProperties()
            if (isNewExpense) {
                // This runs after saveExpense, so the count already includes this expense; for
                // example, the very first save reads 1.
                trackExpenseSaving()
            }
        }
    }

    private fun trackExpenseSaving() {
        // Only counts of exactly 1 and 7 send an event; any other count sends nothing.
        when (expenseRepository.getExpensesCount()) {
            1 -> analyticsCore.sendEvent("first_expense_saving_completed")
            7 -> analyticsCore.sendEvent("seventh_expense_saving_completed")
        }
    }
}
