/*
 * Snapshots posted through the auth view model's LiveData, one subclass per screen element, each
 * carrying only visibility, enabled flags, text or an image Uri. ConfirmationCodeTimer is hidden
 * and disabled right after a restart, visible and disabled while counting, and enabled once
 * resending is allowed.
 */
package saldo.receiptscanner.app.ui.auth

import android.net.Uri
import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {

    class Loading(val isVisible: Boolean, val text: String? = null) : ViewState()

    class EmailContainer(val isVisible: Boolean) : ViewState()

    class PutEmailContinue(val isEnabled: Boolean) : ViewState()

    class AuthContainer(val isVisible: Boolean) : ViewState()

    class ConfirmationCodeContainer(val isVisible: Boolean) : ViewState()

    class PutConfirmationCodeBuffer(val isVisible: Boolean, val text: String?) : ViewState()

    class ConfirmationCodeEmail(val text: String?) : ViewState()

    class ConfirmationCode(val text: String?) : ViewState()

    class ConfirmationCodeTimer(
        val text: String?,
        val isVisible: Boolean,
        val isEnabled: Boolean,
    ) : ViewState()

    class ScanningReceiptView(val expenseUri: Uri?) : ViewState()

}
