/*
 * Three navigation events for the first-scan screen, with no payload.
 */
package saldo.receiptscanner.app.ui.splash.first_scan

sealed class FirstScanEvent {
    object OpenPaywall : FirstScanEvent()
    object OpenMain : FirstScanEvent()
    object OpenScanner : FirstScanEvent()
}
