/*
 * Shared top-level extension helpers for the app. They format Play Billing subscription prices and
 * periods for display, read Remote Config values with fallbacks, turn files into FileProvider
 * content URIs, and report exceptions to Timber and Crashlytics. Small view helpers cover delayed
 * actions, fade-in visibility changes and link styling. The price helpers chain:
 * formattedPriceWithPeriod calls formattedPrice, which calls isCurrencyAfter to place the currency
 * symbol. The functions keep no shared state.
 */
package saldo.receiptscanner.app

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.transition.Fade
import android.transition.TransitionManager
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.content.FileProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.android.billingclient.api.SkuDetails
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import saldo.utils.view.TypefaceSpan
import saldo.utils.extensions.roundToDecimals
import timber.log.Timber

/**
 * Formats 100 as currency in the default locale and reports whether the output starts with the
 * digit 1, meaning the amount comes before the symbol; "100,00 €" gives true and "$100.00" gives
 * false.
 */
fun isCurrencyAfter(): Boolean {
    val curr =
        DecimalFormat.getCurrencyInstance(Locale.getDefault()).format(100L)
    return curr[0] == '1'
}

/**
 * The file must lie under a path exposed by the provider configuration, otherwise getUriForFile
 * throws IllegalArgumentException.
 */
fun File.toFileProviderUri(ctx: Context): Uri =
    FileProvider.getUriForFile(
        ctx,
        ctx.getString(saldo.receiptscanner.app.R.string.file_provider_authority),
        this
    )

/**
 * Work runs in a new MainScope coroutine on the IO dispatcher, so the caller returns at once and
 * never sees failures. A null receiver does nothing. The action lets callers set keys or logs on
 * Crashlytics before the exception is recorded, and anything thrown while doing so is only logged.
 */
fun Throwable?.logException(action: FirebaseCrashlytics.() -> Unit = {}) {
    MainScope().launch(Dispatchers.IO) {
        if (this@logException != null) {
            Timber.e(this@logException)
            try {
                action(FirebaseCrashlytics.getInstance())
                FirebaseCrashlytics.getInstance().recordException(this@logException)
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }
}

/**
 * The default applies only when the key is absent from getAll(); a present key is read with
 * getLong.
 */
fun FirebaseRemoteConfig.getLongOfDefault(key: String, default: Long): Long =
    if (this.all.containsKey(key)) {
        this.getLong(key)
    } else default


fun FirebaseRemoteConfig.getDoubleOfDefault(key: String, default: Double): Double =
    if (this.all.containsKey(key)) {
        this.getDouble(key)
    } else default

/**
 * Maps ISO 8601 period codes to labels; any other code throws RuntimeException.
 */
fun SkuDetails.formattedPeriod(ctx: Context): String =
    when (subscriptionPeriod) {
        "P1W" -> ctx.getString(R.string.text_all_weekly)
        "P1M" -> ctx.getString(R.string.text_all_monthly)
        "P3M" -> ctx.getString(R.string.text_all_quarterly)
        "P6M" -> ctx.getString(R.string.text_all_semiannually)
        "P1Y" -> ctx.getString(R.string.text_all_annually)
        else -> throw RuntimeException("Unknown subscription period")
    }

/**
 * priceGetter chooses which price is shown, for example priceAmount. The amount is rounded to two
 * decimals, and the symbol of the SKU's currency is appended or prefixed according to
 * isCurrencyAfter.
 */
fun SkuDetails.formattedPrice(priceGetter: SkuDetails.() -> Double): String {
    val priceString = priceGetter().roundToDecimals(2)
    val currency = Currency.getInstance(priceCurrencyCode)
    val currencySymbol = currency.symbol
    val finalPriceString =
        if (isCurrencyAfter()) "$priceString$currencySymbol" else "$currencySymbol$priceString"
    return finalPriceString
}

fun SkuDetails.formattedPriceWithPeriod(ctx: Context, priceGetter: SkuDetails.() -> Double): String {
    val formattedPrice = formattedPrice(priceGetter)
    // Only weekly, monthly and yearly periods have a unit here; quarterly and semiannual periods
    // throw, unlike in formattedPeriod.
    val priceUnit = when (subscriptionPeriod) {
        "P1W" -> ctx.getString(saldo.receiptscanner.app.R.string.text_all_week)
        "P1M" -> ctx.getString(saldo.receiptscanner.app.R.string.text_all_month_short)
        "P1Y" -> ctx.getString(saldo.receiptscanner.app.R.string.text_all_year)
        else -> throw RuntimeException("P3M and P6M not supported")
    }
    return "$formattedPrice / $priceUnit"
}

fun SkuDetails.priceAmount(): Double {
    // Converts micros to whole units, so 4_990_000 becomes 4.99.
    return priceAmountMicros / 1_000_000.0
}

fun File.toUri(ctx: Context): Uri = FileProvider.getUriForFile(
    ctx,
    ctx.getString(saldo.receiptscanner.app.R.string.file_provider_authority),
    this
)

fun View.makeSnackbar(text: String): Snackbar =
    Snackbar.make(this, text, Snackbar.LENGTH_SHORT)

fun String?.isEmail() =
    this != null && Patterns.EMAIL_ADDRESS.matcher(this).matches()


/**
 * Works only when the text is a Spannable; a plain String raises ClassCastException, which is
 * logged, and the text is left unchanged. For each URLSpan, the same range gets an underline span
 * set by the flag and a TypefaceSpan.
 */
fun CharSequence.linkStyle(underline: Boolean = true, typeface: Typeface? = null) {
    try {
        val spannable = this as Spannable
        val linkSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (i in linkSpans) {
            spannable.setSpan(object : UnderlineSpan() {
                override fun updateDrawState(tp: TextPaint) {
                    tp.isUnderlineText = underline
                }
            }, spannable.getSpanStart(i), spannable.getSpanEnd(i), 0)
            spannable.setSpan(
                TypefaceSpan(typeface),
                spannable.getSpanStart(i),
                spannable.getSpanEnd(i),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    } catch (ex: ClassCastException) {
        Timber.e(ex)
    }
}


/**
 * If the view has no lifecycle owner, nothing is launched. The coroutine belongs to the owner's
 * lifecycle scope, so it is cancelled on destroy and block may never run.
 */
fun View.runAfterDelay(duration: Long, dispatcher: CoroutineDispatcher = Dispatchers.Main, block: () -> Unit) {
    findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.launch(dispatcher) {
        delay(duration)
        block()
    }
}


/**
 * Hidden means GONE, not INVISIBLE. If the parent is null or not a ViewGroup, the cast fails and
 * the catch block sets visibility without animation.
 */
fun View.visibleAnimated(visible: Boolean, duration: Long = 300L) {
    try {
        val transition = Fade().apply {
            this.duration = duration
            interpolator = AccelerateInterpolator()
            addTarget(this@visibleAnimated)
        }
        TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)
        visibility = if (visible) View.VISIBLE else View.GONE
    } catch (e: Exception) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
