/*
 * Defines the two one-shot navigation targets this onboarding screen can emit.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_sample

sealed class Event {
    object OpenAuth : Event()
    object OpenAddReceipt : Event()
}
