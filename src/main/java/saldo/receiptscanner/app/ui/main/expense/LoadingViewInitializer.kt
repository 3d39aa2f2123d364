/*
 * Invoking it creates a separate, empty MutableLiveData for ViewState every single time.
 */
package saldo.receiptscanner.app.ui.main.expense

import androidx.lifecycle.MutableLiveData

private object LoadingViewInitializer : () -> MutableLiveData<ViewState> {
    override fun invoke(): MutableLiveData<ViewState> = MutableLiveData()
}
