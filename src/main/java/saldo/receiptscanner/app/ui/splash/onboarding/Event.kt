/*
 * Declares the one-off events the onboarding screen reacts to.
 */
package saldo.receiptscanner.app.ui.splash.onboarding

sealed class Event {

    object OpenMainScreen : Event()
}
