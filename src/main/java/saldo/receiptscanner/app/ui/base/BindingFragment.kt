package saldo.receiptscanner.app.ui.base

import androidx.viewbinding.ViewBinding

open class BindingFragment<T : ViewBinding> : BaseFragment() {

    var views: T? = null

    fun withViews(action: T.() -> Unit) {
        views?.action()
    }

    fun ui(action: T.() -> Unit) {
        views?.action()
    }

    /**
     * Dropped once the view is gone so the binding never outlives it; later withViews or ui calls
     * then do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        views = null
    }

    val attachViews: (T) -> Unit
        get() = {
            views = it
        }

}
