/*
 * Export choices for a report: PDF or CSV, as stateless subclasses.
 */
package saldo.receiptscanner.app.ui.main.report.entities

sealed class ExportFormat {
    class PDF : ExportFormat()
    class CSV : ExportFormat()
}
