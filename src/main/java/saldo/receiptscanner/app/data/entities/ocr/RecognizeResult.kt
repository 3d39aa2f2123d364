/*
 * Carries the merchant, date, Amount and items of a receipt; only the merchant name and the item
 * list may be null.
 */
package saldo.receiptscanner.app.data.entities.ocr

import org.joda.time.DateTime
import saldo.utils.entities.Amount

data class RecognizeResult(val merchantName: String?,
                           val date: DateTime,
                           val amount: Amount,
                           val items: List<Item>?)
