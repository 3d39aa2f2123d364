package saldo.receiptscanner.app.ui.base

import androidx.viewbinding.ViewBinding

/**
 * The binding members (views, attachViews, ui, withViews) are BaseFragment's; the binding is
 * dropped in onDestroyView so it never outlives the view.
 */
open class BindingFragment<T : ViewBinding> : BaseFragment<T>()
