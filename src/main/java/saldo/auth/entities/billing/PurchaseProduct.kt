/*
 * Pairs Play Billing product details with the list of plans offered.
 */
package saldo.auth.entities.billing

import com.android.billingclient.api.ProductDetails

@Deprecated("Use SaldoCommon")
class PurchaseProduct(
    val productDetails: ProductDetails,
    val availablePlans: List<ProductPlan>
) {

}
