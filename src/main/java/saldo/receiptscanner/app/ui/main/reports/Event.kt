/*
 * A closed set of two events, each carrying the Report it acts on.
 */
package saldo.receiptscanner.app.ui.main.reports

import saldo.receiptscanner.app.data.entities.Report

sealed class Event {
    class OpenReport(val report: Report) : Event()
    class OpenReportActions(val report: Report) : Event()
}
