/*
 * Lists the states an expense can be in: new or manual, uploaded, and recognition in progress,
 * succeeded or failed, plus UNKNOWN.
 */
package saldo.receiptscanner.app.data.entities

import kotlinx.serialization.Serializable
import saldo.receiptscanner.app.data.serializers.ExpenseStatusSerializer

/**
 * Conversion to and from encoded form goes through ExpenseStatusSerializer instead of the default
 * enum serializer.
 */
@Serializable(with = ExpenseStatusSerializer::class)
public enum class ExpenseStatus {
    NEW,
    MANUAL,
    UPLOADED,
    RECEIPT_RECOGNITION_IN_PROGRESS,
    INVOICE_RECOGNITION_IN_PROGRESS,
    RECEIPT_RECOGNIZED,
    INVOICE_RECOGNIZED,
    RECEIPT_RECOGNITION_FAILED,
    INVOICE_RECOGNITION_FAILED,
    UNKNOWN,
    ;
}
