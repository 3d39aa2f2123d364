/*
 * One-shot navigation requests that the view model emits and the fragment handles.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow

sealed class Event {

    object SelectSample : Event()

    object TakePhoto : Event()
}
