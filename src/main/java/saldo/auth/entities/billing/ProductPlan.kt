/*
 * Models a subscription plan's base period and price, the offers it has, and the Play Billing
 * offer details it wraps.
 */
package saldo.auth.entities.billing

import com.android.billingclient.api.ProductDetails

@Deprecated("Use SaldoCommon")
data class ProductPlan(
    val period: BillingPeriod,
    val price: BillingPrice,
    val offers: List<ProductOffer>,
    val subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails,
) {
        /**
         * Tags come straight from the wrapped details on each call, so they match the billing
         * library's data.
         */
        fun getTags(): List<String> = subscriptionOfferDetails.offerTags
}
