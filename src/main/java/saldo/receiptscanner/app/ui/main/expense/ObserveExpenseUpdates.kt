/*
 * Subscribes expenseUpdateObserver to expenseUpdateLiveData without a lifecycle owner, and does
 * nothing while that LiveData is null.
 */
package saldo.receiptscanner.app.ui.main.expense

import androidx.lifecycle.Observer

internal fun ExpenseDetailsViewModel.observeExpenseUpdates() {
    expenseUpdateLiveData?.observeForever(
        Observer(expenseUpdateObserver)
    )
}
