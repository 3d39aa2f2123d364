/*
 * Carries the migration screen's three status flags; MigrationViewModel sets at most one of them
 * true.
 */
package saldo.receiptscanner.app.ui.splash.update.migration

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {
    class MigrationState(
        val isRunning: Boolean = false,
        val isSucceeded: Boolean = false,
        val isFailed: Boolean = false
    ) : ViewState()
}
