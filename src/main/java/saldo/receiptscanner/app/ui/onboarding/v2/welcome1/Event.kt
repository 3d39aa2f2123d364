/*
 * Signals from the first welcome screen's view model to its fragment; NextStep advances
 * onboarding.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome1

sealed class Event {
    object NextStep: Event()
}
