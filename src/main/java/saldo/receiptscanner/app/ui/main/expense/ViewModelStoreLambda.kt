/*
 * Returns the view model store of the lazily resolved owner, and reading the Lazy here resolves
 * the owner on first call.
 */
package saldo.receiptscanner.app.ui.main.expense

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
