/*
 * Each theme option's row state, flagged active when it is the account's stored theme.
 */
package saldo.receiptscanner.app.ui.main.more.theme

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {
    class SystemDefault(val active: Boolean) : ViewState()
    class Light(val active: Boolean) : ViewState()
    class Dark(val active: Boolean) : ViewState()
}
