/*
 * A merchant name with a count and an optional start/end pair used for highlighting.
 */
package saldo.receiptscanner.app.view.merchant_names.entities

data class MerchantCount(
    val name: String,
    val highlightStartEndIndex: Pair<Int, Int>?,
    val count: Int
)
