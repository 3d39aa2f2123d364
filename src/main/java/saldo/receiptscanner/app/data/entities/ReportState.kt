package saldo.receiptscanner.app.data.entities

/**
 * Where a report stands; ReportStateConverter stores it by constant name.
 */
enum class ReportState {
    DRAFT,
    SENT,
}
