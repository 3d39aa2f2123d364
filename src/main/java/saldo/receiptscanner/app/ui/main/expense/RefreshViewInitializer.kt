/*
 * Each call makes a new MutableLiveData of ViewState, holding nothing until one is set.
 */
package saldo.receiptscanner.app.ui.main.expense

import androidx.lifecycle.MutableLiveData

private object RefreshViewInitializer : () -> MutableLiveData<ViewState> {
    override fun invoke(): MutableLiveData<ViewState> = MutableLiveData()
}
