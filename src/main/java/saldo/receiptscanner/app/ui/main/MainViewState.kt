/*
 * Describes main screen states as sealed subtypes of BaseViewState: either the selected Page or
 * the contents of the sync informer.
 */
package saldo.receiptscanner.app.ui.main

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import saldo.utils.lifecycle.BaseViewState

sealed class MainViewState : BaseViewState() {

    class PageViewState(val page: Page) : MainViewState()

    /**
     * Every parameter has a default, so SyncStateMain() gives a hidden informer with no text,
     * colors, icons or progress bar; colors and icons are resource ids.
     */
    class SyncStateMain(
        val showSyncInformer: Boolean = false,
        val syncText: String? = null,
        val syncInfo: String? = null,
        @ColorRes val syncColor: Int? = null,
        @DrawableRes val syncIcon: Int? = null,
        @ColorRes val syncInfoColor: Int? = null,
        @DrawableRes val syncInfoIcon: Int? = null,
        val syncActionId: String? = null,
        val showProgressBar: Boolean = false
    ) : MainViewState()

    enum class Page {
        Expenses, Reports, More
    }

}
