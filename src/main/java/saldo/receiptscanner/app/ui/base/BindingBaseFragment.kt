package saldo.receiptscanner.app.ui.base

import androidx.viewbinding.ViewBinding

/**
 * The binding members (views, attachViews, ui, withViews) are BaseFragment's.
 */
open class BindingBaseFragment<T : ViewBinding> : BaseFragment<T>()
