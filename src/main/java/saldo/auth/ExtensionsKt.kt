/*
 * Builds Google Play Billing data and period text for the auth screens. The two purchase queries
 * turn the client's callback into a suspend call. extractPurchaseProduct groups a product's
 * subscription offers into base plans, each with its own offers. Each ISO-8601 period string goes
 * through toBillingPeriod into a BillingPeriod. formatAsUnit and formatAsPeriod render a
 * BillingPeriod with Android plural resources, and formatAsPeriod falls back to formatAsUnit for
 * irregular periods.
 */
package saldo.auth

import android.content.Context
import android.util.Base64

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import org.joda.time.Period

import saldo.auth.entities.billing.BillingPeriod
import saldo.auth.entities.billing.BillingPrice
import saldo.auth.entities.billing.ProductOffer
import saldo.auth.entities.billing.ProductOfferPhase
import saldo.auth.entities.billing.ProductPlan
import saldo.auth.entities.billing.PurchaseProduct

@Deprecated("Use SaldoCommon")
inline fun String.toBase64(): String =
    Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP)

@Deprecated("Use SaldoCommon")
inline suspend fun BillingClient.getSubsPurchases(): List<Purchase> =
    suspendCoroutine { continuation ->
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // The coroutine stays suspended until this callback runs, then resumes with a copy of the
        // reported purchases; the callback's result argument is not examined.
        this.queryPurchasesAsync(queryPurchasesParams) { _, purchases ->
            continuation.resume(purchases.toList())
        }
    }

@Deprecated("Use SaldoCommon")
inline suspend fun BillingClient.getInAppPurchases(): List<Purchase> =
    suspendCoroutine { continuation ->
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        this.queryPurchasesAsync(queryPurchasesParams) { _, purchases ->
            continuation.resume(purchases.toList())
        }
    }

@Deprecated("Use SaldoCommon")
inline fun BillingClient.isBilling6Enabled(): Boolean =
    this.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode == BillingClient.BillingResponseCode.OK

@Deprecated("Use SaldoCommon")
inline fun String.toBillingPeriod(): BillingPeriod {
    // Period.parse throws on a string that is not a valid ISO-8601 period.
    val iso8601Period = Period.parse(this)

    val years = iso8601Period.years
    val months = iso8601Period.months

    // Если это неделя, то берем дни вместо недель.
    val isWeek = years == 0 && months == 0 && iso8601Period.weeks > 0 && iso8601Period.days > 0
    // Example: "P1W3D" has weeks 1 and days 3, so isWeek is true and toStandardDays gives 10,
    // which yields weeks 0 and days 10. "P1W" has days 0, so it keeps weeks 1.
    val weeks = if (isWeek) 0 else iso8601Period.weeks
    val days = if (isWeek) iso8601Period.toStandardDays().days else iso8601Period.days

    return BillingPeriod(
        years = years,
        months = months,
        weeks = weeks,
        days = days,
    )
}

@Deprecated("Use SaldoCommon")
inline fun ProductDetails.extractPurchaseProduct(): PurchaseProduct {

    // A null offer list, as for a non-subscription product, becomes empty, so the product has no
    // plans.
    val offerDetails = this.subscriptionOfferDetails.orEmpty()

    // Entries with no offerId and exactly one pricing phase are treated as base plans. All other
    // entries can only appear as offers.
    val planDetail = offerDetails.filter {
        it.offerId == null && it.pricingPhases.pricingPhaseList.size == 1
    }
    val plans = planDetail.map { planOfferDetail ->
        val basePlanId = planOfferDetail.basePlanId

        // Первая фаза и есть цена плана.
        val phase = planOfferDetail.pricingPhases.pricingPhaseList.first()

        val planPeriod = phase.billingPeriod.toBillingPeriod()
        val planPrice = BillingPrice(
            phase.formattedPrice,
            phase.priceAmountMicros,
            phase.priceCurrencyCode,
        )

        // Offers are matched to their plan by basePlanId. Requiring a non-empty phase list keeps
        // the first() call below from throwing.
        val trialDetails = offerDetails.filter {
            it.basePlanId == basePlanId &&
                    it.offerId != null && it.pricingPhases.pricingPhaseList.isNotEmpty()
        }
        val trials = trialDetails.map { trialOfferDetail ->
            val trialPhases = trialOfferDetail.pricingPhases.pricingPhaseList

            // Tags are checked in this order and the first match wins, so an offer tagged both
            // "trial" and "discount" becomes TRIAL.
            val type = when {
                trialOfferDetail.offerTags.contains("trial") -> ProductOffer.OfferType.TRIAL
                trialOfferDetail.offerTags.contains("extra-trial") -> ProductOffer.OfferType.EXTRA_TRIAL
                trialOfferDetail.offerTags.contains("discount") -> ProductOffer.OfferType.DISCOUNT
                else -> ProductOffer.OfferType.UNKNOWN
            }

            val trialMainPhase = trialPhases.first().toProductOfferPhase()
            // Phases after the first keep their original order.
            val trialExtraPhases = trialPhases.drop(1).map { it.toProductOfferPhase() }

            ProductOffer(
                type = type,
                offerPhase = trialMainPhase,
                nextPhases = trialExtraPhases,
                subscriptionOfferDetails = trialOfferDetail,
            )
        }

        ProductPlan(
            period = planPeriod,
            price = planPrice,
            offers = trials,
            subscriptionOfferDetails = planOfferDetail,
        )
    }

    return PurchaseProduct(
        productDetails = this,
        availablePlans = plans,
    )
}

@Deprecated("Use SaldoCommon")
inline fun ProductDetails.PricingPhase.toProductOfferPhase() = ProductOfferPhase(
    price = BillingPrice(
        this.formattedPrice,
        this.priceAmountMicros,
        this.priceCurrencyCode,
    ),
    period = this.billingPeriod.toBillingPeriod(),
    cycleCount = this.billingCycleCount,
)

// Форматировать количество одной единицы периода, например, "2 месяца"
private fun getPeriodText(context: Context, pluralId: Int, quantity: Int): String {
    // The quantity both selects the plural form and fills the format argument, e.g. 2 gives the "2
    // months" form.
    return context.resources.getQuantityString(pluralId, quantity, quantity)
}

/**
 * The connecting word is padded with spaces so that units can be joined directly.
 */
private fun getAndWord(context: Context) =
    " ${context.getString(R.string.text_auth_billing_and)} "

/**
 * Функция для форматирования сроков подписки как единицы измерения, пример:
 * @sample "1 год"
 * @sample "2 недели и 1 день"
 * @sample "1 месяц и 1 день"
 * @sample "2 дня"
 */
fun BillingPeriod.formatAsUnit(ctx: Context): String {
    val builder = StringBuilder()
    // need records whether a unit has already been written, so the connecting word only goes
    // between units. A period with all fields zero gives an empty string.
    var need = false

    if (years > 0) {
        builder.append(getPeriodText(ctx, R.plurals.text_auth_billing_count_years, years))
        need = true
    }
    if (months > 0) {
        if (need) builder.append(getAndWord(ctx))
        builder.append(getPeriodText(ctx, R.plurals.text_auth_billing_count_months, months))
        need = true
    }
    if (weeks > 0) {
        if (need) builder.append(getAndWord(ctx))
        builder.append(getPeriodText(ctx, R.plurals.text_auth_billing_count_weeks, weeks))
        need = true
    }
    if (days > 0) {
        if (need) builder.append(getAndWord(ctx))
        builder.append(getPeriodText(ctx, R.plurals.text_auth_billing_count_days, days))
    }

    return builder.toString()
}

/**
 * Функция для форматирования срока подписки как обычного периода, пример:
 * @sample "Ежегодно", "Ежемесячно" etc.
 * @sample "Каждые 2 недели и 3 дня", "Каждые 12 месяцев и 20 дней" etc.
 */
fun BillingPeriod.formatAsPeriod(ctx: Context): String = when {
    // The named cases are checked in this order; any period matching none of them is spelled out
    // in the else branch.
    isYearly() -> ctx.getString(R.string.text_auth_billing_yearly)
    isMonthly() -> ctx.getString(R.string.text_auth_billing_monthly)
    isWeekly() -> ctx.getString(R.string.text_auth_billing_weekly)
    else -> {
        // The largest non-zero unit picks the plural form of the leading word, e.g. 12 months and
        // 20 days uses 12. An all-zero period uses days, which is 0.
        val quantity = when {
            years > 0 -> years
            months > 0 -> months
            weeks > 0 -> weeks
            else -> days
        }

        val started = ctx.resources.getQuantityString(R.plurals.text_auth_billing_every, quantity)

        "$started ${formatAsUnit(ctx)}"
    }
}
