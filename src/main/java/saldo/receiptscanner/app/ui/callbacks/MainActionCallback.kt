/*
 * Contract for a fragment that reacts to main-screen choices: CREATE_EXPENSE_EXTRA carries
 * CREATE_MANUALLY or TAKE_RECEIPT, and REVIEW_ACTION_EXTRA carries a Boolean that starts the
 * review flow only when true.
 */
package saldo.receiptscanner.app.ui.callbacks

interface MainActionCallback {

    companion object {
        const val KEY = "MainActionCallback.KEY"
        const val CREATE_EXPENSE_EXTRA = "MainActionCallback.CREATE_EXPENSE_EXTRA"
        const val REVIEW_ACTION_EXTRA = "ReviewCallback.REVIEW_ACTION_EXTRA"
        const val CREATE_MANUALLY = "ExpenseCallback.CREATE_MANUALLY"
        const val TAKE_RECEIPT = "ExpenseCallback.TAKE_RECEIPT"
    }

    fun createExpenseManuallyClicked()
    fun createExpenseFromReceiptClicked()
    fun launchReviewFlow()
}
