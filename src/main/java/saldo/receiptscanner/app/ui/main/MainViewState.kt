package saldo.receiptscanner.app.ui.main

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import saldo.utils.lifecycle.BaseViewState

sealed class MainViewState : BaseViewState() {

    class PageViewState(val page: Page) : MainViewState()

    /**
     * With no arguments this is a hidden state with no text, icons, action or progress. A null
     * resource id means none is set.
     */
    class SyncStateMain(
        val visible: Boolean = false,
        val primaryText: String? = null,
        val secondaryText: String? = null,
        @ColorRes val textColorRes: Int? = null,
        @DrawableRes val iconRes: Int? = null,
        @ColorRes val iconColorRes: Int? = null,
        @DrawableRes val buttonIconRes: Int? = null,
        val action: String? = null,
        val showProgress: Boolean = false
    ) : MainViewState()

    enum class Page {
        Expenses, Reports, More
    }

}
