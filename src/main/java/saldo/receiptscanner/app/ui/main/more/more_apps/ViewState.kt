/*
 * Sealed set of view states, each carrying a single value: an icon id, a title, body text or
 * button text.
 */
package saldo.receiptscanner.app.ui.main.more.more_apps

import com.braterel.core.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {
    class Icon(val icon: Int) : ViewState()
    class Title(val title: String) : ViewState()
    class Text(val text: String) : ViewState()
    class Button(val text: String) : ViewState()
}
