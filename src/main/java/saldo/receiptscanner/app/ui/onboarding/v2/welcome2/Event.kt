/*
 * One-shot signal the welcome view model sends to its fragment.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome2

sealed class Event{
  object NextStep : Event()
}
