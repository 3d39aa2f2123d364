/*
 * Fills an analytics EventProperties map with a snapshot of one expense, used as a callback that
 * receives the event to populate. While receipt recognition is in progress, date, total, currency
 * and merchant get the placeholder "in progress"; otherwise their real values are written.
 * Category, description, receipt presence and place are always set, while the subscription flag,
 * items and tags are added only when they apply. The view model is read only for its
 * openPaywallOnClose flag.
 */
package saldo.receiptscanner.app.ui.main.expense

import com.braterel.core.analytics.EventProperties
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.ExpenseItem
import saldo.receiptscanner.app.data.entities.Tag
import saldo.receiptscanner.app.data.entities.isDeductionExpense
import saldo.receiptscanner.app.data.entities.recognitionInProgress
import saldo.utils.extensions.roundToDecimals
import saldo.utils.extensions.toPlainString

private class TrackEventAction(
    val expense: Expense,
    val viewModel: ExpenseDetailsViewModel
) : (EventProperties) -> Unit {

    override fun invoke(event: EventProperties) {
        val processingReceipt = expense.recognitionInProgress()
        when {
            processingReceipt -> {
                event["date"] = "in progress"
                event["total"] = "in progress"
                event["currency"] = "in progress"
                event["merchant"] = "in progress"
            }
            !processingReceipt -> {
                event["date"] = expense.date.millis
                event["total"] =
                    expense.originalTotal.value.dollars.roundToDecimals(numDecimalPlaces = 2)
                        .toPlainString()
                // A missing currency code becomes an empty string rather than null, as do category
                // and description below.
                event["currency"] = expense.originalTotal.currency.code ?: ""
                event["merchant"] = expense.merchant
            }
        }
        if (expense.isDeductionExpense()) {
            event["rs_subscription"] = true
        }
        event["category"] = expense.categoryName ?: ""
        event["description"] = expense.notes ?: ""
        // True only when a receipt value exists and is not blank.
        event["receipt"] = expense.receipt.isNullOrBlank().not()
        event["place"] = if (viewModel.openPaywallOnClose) "onboarding" else "list"
        if (expense.expenseItems.isNullOrEmpty().not()) {
            // One numbered entry per item, concatenated without a separator
            event["items"] =
                expense.expenseItems?.mapIndexed { index: Int, item: ExpenseItem ->
                    "${index + 1}_Item name: ${item.name}, quantity: ${item.quantity}, pricePerUnit: ${item.price}, totalPrice: ${item.totalPrice}"
                }?.joinToString(separator = "")
        }
        if (expense.tags.isNullOrEmpty().not()) {
            // Each tag name gets a trailing comma and the names are joined without a separator, so
            // tags a and b give "a,b,".
            event["tags"] =
                expense.tags?.mapIndexed { index: Int, tag: Tag -> "${tag.name}," }
                    ?.joinToString("")
        }
    }
}
