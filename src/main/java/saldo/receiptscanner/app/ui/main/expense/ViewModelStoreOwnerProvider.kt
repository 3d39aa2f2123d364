/*
 * Wraps another owner-producing function and calls it on each invocation, returning whatever owner
 * it yields.
 */
package saldo.receiptscanner.app.ui.main.expense

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
