/*
 * Each invocation returns a new MutableLiveData for ViewState that holds nothing until set.
 */
package saldo.receiptscanner.app.ui.main.expense

import androidx.lifecycle.MutableLiveData

private object BoundingBoxViewInitializer :
    () -> MutableLiveData<ViewState> {
    override fun invoke(): MutableLiveData<ViewState> = MutableLiveData()
}
