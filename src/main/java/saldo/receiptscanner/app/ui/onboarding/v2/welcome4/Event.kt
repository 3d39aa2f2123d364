/*
 * One-shot events the welcome screen's view model sends to its fragment.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome4

sealed class Event {
    object NextStep : Event()
}
