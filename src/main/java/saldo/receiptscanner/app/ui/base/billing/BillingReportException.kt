/*
 * An unchecked exception that carries only a message, for reporting billing problems.
 */
package saldo.receiptscanner.app.ui.base.billing

class BillingReportException(message: String) : RuntimeException(message)
