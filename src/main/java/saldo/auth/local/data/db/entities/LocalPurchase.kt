/*
 * Record of one store purchase: token, price and currency are fixed, while send status, order, SKU
 * and acknowledgement flags are mutable and can be updated in place.
 */
package saldo.auth.local.data.db.entities

data class LocalPurchase(
    val purchaseToken: String,
    var isSentToSSO: Boolean,
    var orderId: String,
    var lastSentTime: Long,
    var lastSentError: String?,
    var sku: String,
    var isSubscription: Boolean,
    var isAcknowledged: Boolean,
    val price: Double,
    val currency: String,
)
