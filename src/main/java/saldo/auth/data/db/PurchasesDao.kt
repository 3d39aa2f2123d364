/*
 * Room access to locally kept purchase records, keyed by purchaseToken. It answers whether
 * purchases should go to SSO and drops local records that no longer appear among the active
 * purchases passed in.
 */
package saldo.auth.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.billingclient.api.Purchase
import saldo.auth.AuthModuleCore
import saldo.auth.data.db.entities.LocalPurchase

@Dao
abstract class PurchasesDao {

  /**
   * Returns should we send data to SSO or not
   */
  @Query("""
    SELECT IFNULL(MAX(isSentToSSO), 1) FROM purchases
  """)
  abstract fun shouldSendPurchasesToSSO(): Boolean

  /***
   * Returns the purchase with the given token
   */
  @Query("""
    SELECT * FROM purchases
    WHERE purchaseToken = :purchaseToken
  """)
  abstract fun getPurchase(purchaseToken: String): LocalPurchase?

  @Query("""
    SELECT * FROM purchases
  """)
  abstract fun getAllPurchases(): List<LocalPurchase>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun savePurchase(localPurchase: LocalPurchase)

  @Delete
  abstract fun deletePurchase(localPurchase: LocalPurchase)

  /**
   * Tokens compare case-sensitively, one scan of activePurchases per record. An empty collection
   * deletes every local record. Deletions are not wrapped in a transaction.
   */
  open fun checkActivePurchases(activePurchases: Collection<Purchase>) {
    val allPurchases = getAllPurchases()
    val expired = ArrayList<LocalPurchase>()
    for (singlePurchase in allPurchases) {
      if (activePurchases.none { it.purchaseToken == singlePurchase.purchaseToken }) {
        expired.add(singlePurchase)
      }
    }

    AuthModuleCore.logInfo("Billing: Expired purchases: ${expired.joinToString { it.purchaseToken }}")
    expired.forEach(this::deletePurchase)
  }
}
