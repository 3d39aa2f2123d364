/*
 * Contract for a fragment that receives an analysed Expense, a captured receipt string or a chosen
 * Currency. KEY holds the name of the extra that was delivered, and that extra holds the value
 * itself.
 */
package saldo.receiptscanner.app.ui.callbacks

import saldo.receiptscanner.app.data.entities.Expense
import saldo.utils.entities.Currency

interface ExpenseCallback {

    companion object {
        const val KEY = "ExpenseCallback.KEY"
        const val EXPENSE_ITEM_DATA_EXTRA = "ExpenseCallback.EXPENSE_ITEM_DATA_EXTRA"
        const val EXPENSE_EXTRA = "ExpenseCallback.EXPENSE_EXTRA"
        const val RECEIPT_EXTRA = "ExpenseCallback.RECEIPT_EXTRA"
        const val CURRENCY_EXTRA = "ExpenseCallback.CURRENCY_EXTRA"
    }

    fun expenseAnalyzed(expense: Expense)
    fun receiptCaptured(receipt: String)
    fun currencySelected(currency: Currency)
}
