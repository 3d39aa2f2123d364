/*
 * Sealed set of navigation targets for the splash flow; none carries data, so each is a singleton
 * object.
 */
package saldo.receiptscanner.app.ui.splash

sealed class Event {
    object NavigateToAuth : Event()
    object NavigateToHardAuth : Event()
    object NavigateToMain : Event()
    object NavigateToPaywall : Event()
    object NavigateToPurpose : Event()
    object NavigateToWelcome : Event()
    object NavigateToMigration : Event()
    object NavigateToUpdate : Event()
}
