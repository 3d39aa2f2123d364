/*
 * One-shot signals from this screen: error text, opening sign-in, or a finished account deletion.
 */
package saldo.receiptscanner.app.ui.main.more

sealed class Event {
    class ShowErrorMessage(val message: String?): Event()
    object OpenSignIn: Event()
    object DeleteAccountSuccess: Event()
}
