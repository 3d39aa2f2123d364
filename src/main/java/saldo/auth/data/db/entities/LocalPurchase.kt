/*
 * Purchase record keyed by purchaseToken, so savePurchase overwrites any record that has the same
 * token. isSentToSSO feeds shouldSendPurchasesToSSO.
 */
package saldo.auth.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "purchases")
data class LocalPurchase(

  @PrimaryKey
  val purchaseToken: String,

  var isSentToSSO: Boolean,
  var orderId: String,
  var lastSentTime: Long,
  var lastSentError: String?,
  var sku: String,
  var isSubscription: Boolean,
  var isAcknowledged: Boolean,
  val price: Double,
  val currency: String
)
