/*
 * One-shot commands from the auth view model to its screen: show text as a dialog or message,
 * close, start a provider's sign-in, or open another destination.
 */
package saldo.receiptscanner.app.ui.auth

sealed class Event {
    class ShowDialog(val text: String) : Event()
    class ShowMessage(val text: String) : Event()

    object Close : Event()
    object StartAuthWithApple : Event()
    object StartAuthWithGoogle : Event()
    object StartAuthWithFacebook : Event()

    object OpenPaywall : Event()
    object OpenMainView : Event()
    object OpenScanner : Event()
    object OpenMigration : Event()
    object OpenFirstScan : Event()
}
