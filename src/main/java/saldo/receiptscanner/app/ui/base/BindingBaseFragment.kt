package saldo.receiptscanner.app.ui.base

import androidx.viewbinding.ViewBinding

open class BindingBaseFragment<T : ViewBinding> : BaseFragment() {

    /**
     * Null before binding and after onDestroyView, so ui and withViews then do nothing.
     */
    open var views: T? = null

    override fun onDestroyView() {
        super.onDestroyView()
        views = null
    }

    fun getAttachViews(): (T) -> Unit = { views = it }

    fun ui(action: T.() -> Unit) {
        views?.apply {
            action.invoke(this)
        }
    }

    fun withViews(action: T.() -> Unit) {
        views?.let {
            action.invoke(it)
        }
    }
}
