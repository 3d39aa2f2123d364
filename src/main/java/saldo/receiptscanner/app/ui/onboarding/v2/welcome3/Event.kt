package saldo.receiptscanner.app.ui.onboarding.v2.welcome3

/**
 * Commands IntroWelcome3ViewModel sends to IntroWelcome3Fragment through its event stream.
 */
sealed class Event {
    // Navigates to next fragment
    object NextStep : Event()
}
