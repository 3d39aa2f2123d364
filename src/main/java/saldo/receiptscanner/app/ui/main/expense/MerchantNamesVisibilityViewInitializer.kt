/*
 * Works as a factory, returning a brand-new, empty MutableLiveData for ViewState whenever it is
 * invoked.
 */
package saldo.receiptscanner.app.ui.main.expense

import androidx.lifecycle.MutableLiveData

private object MerchantNamesVisibilityViewInitializer : () -> MutableLiveData<ViewState> {
    override fun invoke(): MutableLiveData<ViewState> = MutableLiveData()
}
