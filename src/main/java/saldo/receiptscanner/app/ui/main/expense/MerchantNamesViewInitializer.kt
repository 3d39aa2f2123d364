/*
 * Creates a fresh MutableLiveData of ViewState on each invocation, empty until a value arrives.
 */
package saldo.receiptscanner.app.ui.main.expense

import androidx.lifecycle.MutableLiveData

private object MerchantNamesViewInitializer : () -> MutableLiveData<ViewState> {
    override fun invoke(): MutableLiveData<ViewState> = MutableLiveData()
}
