/*
 * Closed set of events: launch the given SaldoApp, or close.
 */
package saldo.receiptscanner.app.ui.main.more.more_apps

import com.braterel.core.apps.SaldoApp

sealed class Event {
    class LaunchApp(val app: SaldoApp) : Event()
    object Close : Event()
}
