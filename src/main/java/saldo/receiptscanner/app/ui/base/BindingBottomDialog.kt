/*
 * Keeps a view binding for a bottom dialog: attachViews stores it, withViews runs code on it only
 * while it is set, and onDestroyView clears it.
 */
package saldo.receiptscanner.app.ui.base

import androidx.viewbinding.ViewBinding

open class BindingBottomDialog<B : ViewBinding> : BaseBottomDialog() {

    open var views: B? = null

    override fun onDestroyView() {
        super.onDestroyView()
        views = null
    }

    val attachViews: (B) -> Unit
        get() = { views = it }

    fun withViews(action: B.() -> Unit) {
        views?.let {
            action.invoke(it)
        }
    }
}
