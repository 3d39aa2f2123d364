/*
 * Every call builds a separate MutableLiveData for ViewState that starts without any value.
 */
package saldo.receiptscanner.app.ui.main.expense

import androidx.lifecycle.MutableLiveData

private object CloseButtonViewInitializer : () -> MutableLiveData<ViewState> {
    override fun invoke(): MutableLiveData<ViewState> = MutableLiveData()
}
