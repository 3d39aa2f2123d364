/*
 * Declares the expense store: list, count and single lookups, LiveData feeds for the full list and
 * for one id, and a sync query filtered by timestamp.
 */
package saldo.receiptscanner.app.domain.interfaces

import androidx.lifecycle.LiveData
import saldo.receiptscanner.app.data.entities.Expense

interface ExpenseRepository {
    fun getExpenses(): List<Expense>
    fun getExpensesCount(): Int
    fun getExpensesForSync(lastSyncTimestamp: Long): List<Expense>
    fun getExpensesUpdates(): LiveData<List<Expense>>
    /**
     * The value is nullable, so observers still receive an emission when that expense does not
     * exist.
     */
    fun getExpenseByIdUpdates(expenseId: String): LiveData<Expense?>
    fun deleteExpenses()
    fun saveExpense(expense: Expense)
    fun getReceipts(): List<String>
    fun getExpenseById(expenseId: String): Expense?
    fun getMerchantNamesAndCountFromExpenses(): Map<String, Int>
    fun hasExpenses(): Boolean
}
