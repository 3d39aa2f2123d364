/*
 * Function object that creates and returns a fresh, empty MutableLiveData of ViewState on each
 * call.
 */
package saldo.receiptscanner.app.ui.main.expense

import androidx.lifecycle.MutableLiveData

private object UriLiveData : () -> MutableLiveData<ViewState> {

    override fun invoke(): MutableLiveData<ViewState> {
        return MutableLiveData()
    }
}
