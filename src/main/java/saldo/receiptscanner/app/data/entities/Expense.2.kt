package saldo.receiptscanner.app.data.entities

import saldo.utils.entities.Amount
import saldo.utils.entities.Money

public const val DEDUCTION_RECEIPT: String = "https://storage.example/receipts/rs_invoice_example_google.png"

/**
 * Only a receipt exactly equal to DEDUCTION_RECEIPT marks a deduction.
 */
public fun Expense.isDeductionExpense(): Boolean {
    return receipt == DEDUCTION_RECEIPT
}

/**
 * A null total leaves usdTotal null.
 */
public fun Expense.toReportExpense(total: Amount?): ReportExpense {
    return ReportExpense(
        id = id,
        merchant = merchant,
        date = date,
        originalTotal = originalTotal.copy(),
        categoryName = categoryName,
        notes = notes,
        receipt = receipt,
        usdTotal = total?.copy(),
        originalTax = originalTax,
        accountName = accountName,
    )
}

public val Expense.merchantRecognized: Boolean
    get() {
        // Manual expenses pass even with a blank merchant. Failed or UNKNOWN statuses fall back to
        // checking the merchant itself.
        val result = isManual() || (!recognitionInProgress() && !merchant.isBlank())
        return result
    }
public val Expense.totalRecognized: Boolean get()  {
    // A non-manual expense with a zero total counts as unrecognized.
    val result = isManual() || (!recognitionInProgress() && originalTotal.value != Money.ZERO)
    return result
}
public fun Expense.recognitionInProgress(): Boolean {
    return status in listOf(
        ExpenseStatus.NEW,
        ExpenseStatus.UPLOADED,
        ExpenseStatus.RECEIPT_RECOGNITION_IN_PROGRESS,
        ExpenseStatus.INVOICE_RECOGNITION_IN_PROGRESS
    )
}
public fun Expense.isManual(): Boolean {
    return status == null || status == ExpenseStatus.MANUAL
}
public val Expense.isRecognized: Boolean get() = merchantRecognized && totalRecognized
