/*
 * Models one subscription offer with its type, a main pricing phase and the phases after it, plus
 * the Play Billing offer details it wraps.
 */
package saldo.auth.entities.billing

import com.android.billingclient.api.ProductDetails

@Deprecated("Use SaldoCommon")
data class ProductOffer(
    val type: OfferType,
    val offerPhase: ProductOfferPhase,
    val nextPhases: List<ProductOfferPhase>,
    val subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails,
) {
        /**
         * Tags are not stored here; they are read from the wrapped offer details on each call.
         */
        fun getTags(): List<String> = subscriptionOfferDetails.offerTags

    enum class OfferType {
        DISCOUNT, TRIAL, EXTRA_TRIAL, UNKNOWN
    }
}
