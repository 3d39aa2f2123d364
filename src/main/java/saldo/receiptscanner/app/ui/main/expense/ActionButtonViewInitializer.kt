/*
 * Creates a fresh ViewState MutableLiveData, with no value set, whenever this object is invoked.
 */
package saldo.receiptscanner.app.ui.main.expense

import androidx.lifecycle.MutableLiveData

private object ActionButtonViewInitializer : () -> MutableLiveData<ViewState> {
    override fun invoke(): MutableLiveData<ViewState> = MutableLiveData()
}
