/*
 * One-shot signals the report action dialog handles: close, or paywall.
 */
package saldo.receiptscanner.app.ui.main.reports.report_action

sealed class Event {
    object Close : Event()
    object OpenPaywall : Event()
}
