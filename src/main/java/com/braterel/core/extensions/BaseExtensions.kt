/*
 * Top-level extension helpers for the app: keyboard and dialog handling, display metrics and unit
 * conversion, theme lookups, intents for links, email and the Play Store, Joda-Time conversions
 * mostly pinned to UTC, decimal rounding and formatting, and small collection, Rx and navigation
 * wrappers. The functions keep no shared state, and each call to debounce gets its own Handler and
 * mediator. A few build on each other: toBitmap resolves its tint through getThemeColor,
 * takePercentOf rounds through roundToDecimals, and both time-format helpers go through
 * is24HourFormat.
 */
package com.braterel.core.extensions

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.braterel.core.graphics.TypefaceSpan
import com.google.android.material.timepicker.TimeFormat
import io.reactivex.Single
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.UUID
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToLong
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import timber.log.Timber

fun Context.getUri(res: Int) =
    Uri.parse("android.resource://" + resources.getResourcePackageName(res) + '/' + resources.getResourceTypeName(res) + '/'.toString() + resources.getResourceEntryName(res))

/**
 * Each source emission cancels the pending post and schedules it again, so the mediator updates
 * only after duration ms without emissions. With the default 1000, emissions at 0, 400 and 900 ms
 * give one update at 1900 ms.
 */
fun <T> LiveData<T>.debounce(duration: Long = 1000L): MediatorLiveData<T> {
    val handler = Handler(Looper.getMainLooper())
    val liveData = MediatorLiveData<T>()
    val runnable = Runnable {
        // Reads the source's current value when the runnable fires, not the value handed to the
        // observer lambda. Posting to the main looper keeps setValue on the main thread.
        liveData.value = value
    }

    liveData.addSource(this) {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, duration)
    }
    return liveData
}

fun Fragment.hideKeyboard() {
    // Does nothing while the fragment has no view or is detached from its activity.
    view?.apply { activity?.hideKeyboard(this) }
}

fun Activity.hideKeyboard() {
    // Falls back to a fresh, unattached View when nothing in the activity has focus.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Toggles the soft input rather than only showing it, so it can also hide a keyboard that is
    // already open.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
}

fun Context.getVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName

fun Context.getVersionCode(): Long {
    val pInfo = packageManager.getPackageInfo(packageName, 0)
    // Combines versionCode and versionCodeMajor into one Long on every API level.
    return PackageInfoCompat.getLongVersionCode(pInfo)
}

/**
 * The nullable receiver lets callers skip a null check, and dismiss runs only while the dialog is
 * showing.
 */
fun Dialog?.safeDismiss() {
    if (this != null && isShowing) {
        dismiss()
    }
}

/**
 * Returns null when the font resource cannot be loaded. startIndex and endIndex must lie within
 * source with start <= end, or setSpan throws.
 */
fun setCustomFontTypeSpan(context: Context, source: String, startIndex: Int, endIndex: Int, font: Int): SpannableString? {
    val styledText = SpannableString(source)
    val typeface = ResourcesCompat.getFont(context, font) ?: return null
    styledText.setSpan(
        TypefaceSpan(typeface),
        startIndex,
        endIndex,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return styledText
}

fun Context.isMonthBeforeDay(): Boolean {
    val pattern = (android.text.format.DateFormat.getDateFormat(applicationContext) as SimpleDateFormat)
            .toLocalizedPattern()
    // The cast throws ClassCastException if the platform returns a DateFormat that is not a
    // SimpleDateFormat.
    return pattern.indexOfFirstChar('m') < pattern.indexOfFirstChar('d')
}

fun Drawable.animate() {
    // Drawables that are not Animatable are left untouched.
    when (this) {
        is Animatable -> start()
    }
}

fun WindowManager.getMetrics(): DisplayMetrics {

    val metrics = DisplayMetrics()
    defaultDisplay.getMetrics(metrics)
    return metrics
}

@Suppress("DEPRECATION")
fun Activity.getMetrics() = DisplayMetrics().apply {
    // From API 30 on, uses the activity's display and its real size including system decorations.
    // Below that, it uses the application-visible size. If display is null, the metrics keep their
    // zeroed constructor values.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        display?.getRealMetrics(this)
    } else {
        windowManager.defaultDisplay.getMetrics(this)
    }
}

/**
 * Uses system-wide density and truncates toward zero, so 10 at density 2.625 gives 26.25, which
 * becomes 26.
 */
fun Int.getToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.getToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * 100 px at density 2.625 gives 38.09, which becomes 38.
 */
fun Int.getToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Returns an unrounded Float.
 */
fun Int.getFromSp() = this * Resources.getSystem().displayMetrics.scaledDensity

fun Fragment.openUrl(url: String) {
    val builder = CustomTabsIntent.Builder()
    builder.setUrlBarHidingEnabled(true)
    val customTabsIntent = builder.build()
    // requireContext throws if the fragment is not attached.
    customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
}

fun Fragment.openEmail(email: String, title: String, text: String? = null) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_SUBJECT, title)
    intent.putExtra(Intent.EXTRA_TEXT, text)
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    // The mailto selector limits the chooser to email apps while the ACTION_SEND intent still
    // carries the subject, text and recipient extras. EXTRA_EMAIL must be an array.
    intent.selector = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    startActivity(Intent.createChooser(intent, ""))
}

fun Context.getThemeColor(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    // Works only when the attribute resolves to a color resource. A literal color value leaves
    // resourceId at 0, which getColor cannot look up.
    return ContextCompat.getColor(this, typedValue.resourceId)
}

fun Context.getThemeColorStateList(attr: Int): ColorStateList? {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return ContextCompat.getColorStateList(this, typedValue.resourceId)
}

/**
 * BigDecimal(double) uses the exact binary value. 1.25 is exact, so HALF_DOWN at scale 1 gives
 * "1.2", and 3.0 gives "3". toPlainString keeps 10.0 as "10" instead of "1E+1".
 */
fun Double.stripZero(scale: Int = 1) = BigDecimal(this)
    .setScale(scale, RoundingMode.HALF_DOWN)
    .stripTrailingZeros()
    .toPlainString()

fun Fragment.dismissDialogByTag(tag: String) {
    try {
        // The cast throws for a missing or non-dialog fragment, and the exception is logged
        // instead of rethrown. Only the child fragment manager is searched.
        val dialog = childFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.dismissAllowingStateLoss()
    } catch (e: Exception) {
        Timber.e("dismissDialogByTag tag: $tag, $e")
    }
}

fun Context.isDarkTheme(): Boolean {
    // An explicit app-wide night mode wins. Any other mode falls back to the configuration's night
    // bits, where undefined counts as light.
    return when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        else -> when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }
}

fun generateId(): String = UUID.randomUUID().toString()

@Suppress("DEPRECATION")
@Deprecated(message = "use roundToDecimals(Int, RoundingMode)")
fun Double.roundToDecimals(numDecimalPlaces: Int): Double {
    // Scales, rounds to a Long and divides back, so binary error leaks in. 1.005 with 2 places
    // gives 100.49999…, which rounds to 100 and returns 1.0. NaN makes roundToLong throw.
    val scale = 10.0.pow(numDecimalPlaces)
    return BigDecimal(((this * scale).roundToLong() / scale).toString()).stripTrailingZeros().toDouble()
}

fun Double.roundToDecimals(numDecimalPlaces: Int, mode: RoundingMode = RoundingMode.HALF_UP): Double {
    // toString gives the shortest decimal form, so 1.005 at 2 places with HALF_UP gives 1.01. NaN
    // and infinities make the BigDecimal constructor throw NumberFormatException.
    return BigDecimal(this.toString()).setScale(numDecimalPlaces, mode).toDouble()
}

inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
    // Returns 0 for an empty iterable. Overflow wraps silently.
    var sum = 0L
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * Treats the date's midnight as UTC, so the result does not depend on the device zone.
 */
fun LocalDate.getMillisInUTC() = toDateTimeAtStartOfDay(DateTimeZone.UTC).millis

fun LocalDateTime.getMillisInUTC() = toDateTime(DateTimeZone.UTC).millis

/**
 * Reads the millis in the device's default zone, so a UTC midnight read in a zone behind UTC
 * yields the previous day.
 */
fun Long.getLocalDate() = DateTime(this).toLocalDate()

fun Long.getLocalDateTime() = DateTime(this).toLocalDateTime()

/**
 * A null receiver yields the current UTC instant.
 */
fun Long?.getToUtcDateTime() = this?.let { DateTime(it, DateTimeZone.UTC) } ?: DateTime.now(DateTimeZone.UTC)

fun Long?.getToUtcDateTimeOrNull() = this?.let { DateTime(it, DateTimeZone.UTC) }

/**
 * Today's UTC calendar date at UTC midnight. getCurrentLocalDateInUTC instead takes today's
 * device-zone date at UTC midnight, and the two differ whenever the local and UTC days differ.
 */
fun getCurrentDateInUTC() = DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay()

fun getCurrentLocalDateInUTC() = LocalDate.now()
    .toDateTime(LocalTime(0, 0), DateTimeZone.UTC)

fun getCurrentDateTimeInUTC() = DateTime.now(DateTimeZone.UTC)

fun getCurrentFilterLocalDate() = LocalDate.now().toDateTimeAtStartOfDay()

/**
 * Takes the UTC calendar date of the millis, then midnight of that date in the default zone.
 */
fun Long.getFilterLocalDate() = LocalDate(this, DateTimeZone.UTC).toDateTimeAtStartOfDay()

@Suppress("unused")
fun currentDate() = DateTime.now().withTimeAtStartOfDay()

// Returns the first day and the last second of the quarter this date falls in.
fun DateTime.getQuarterDates(): Pair<DateTime, DateTime> {
    var firstMonthQuarter = 0
    var secondMonthQuarter = 0
    when (monthOfYear) {
        in 1..3 -> {
            firstMonthQuarter = monthOfYear - 1
            secondMonthQuarter = monthOfYear - 3
        }
        in 4..6 -> {
            firstMonthQuarter = monthOfYear - 4
            secondMonthQuarter = monthOfYear - 6
        }
        in 7..9 -> {
            firstMonthQuarter = monthOfYear - 7
            secondMonthQuarter = monthOfYear - 9
        }
        in 10..12 -> {
            firstMonthQuarter = monthOfYear - 10
            secondMonthQuarter = monthOfYear - 12
        }
    }
    // The offsets are the months back to the quarter's first month and forward to its last. For
    // May, both are 1.
    firstMonthQuarter = abs(firstMonthQuarter)
    secondMonthQuarter = abs(secondMonthQuarter)


    // minusMonths may clamp the day, for example 31 to 30, but the day is then set to 1, so
    // clamping has no effect.
    val firstDate = withTimeAtStartOfDay().minusMonths(firstMonthQuarter).dayOfMonth().withMinimumValue()
    // Moves to the quarter's last day, then goes one day on and one second back. For May this
    // gives June 30 at 23:59:59.
    val secondDate = withTimeAtStartOfDay().plusMonths(secondMonthQuarter).dayOfMonth().withMaximumValue().plusDays(1).minusSeconds(1)
    return Pair(firstDate, secondDate)
}

@Suppress("unused")
fun DateTime.getQuarterNum(): Int {
    return when(monthOfYear) {
        in 1..3 -> 1
        in 4..6 -> 2
        in 7..9 -> 3
        in 10..12 -> 4
        else -> throw RuntimeException()
    }
}

fun Int.toBitmap(context: Context, @AttrRes tintColor: Int? = null, width: Int = -1, height: Int = -1): Bitmap? {
    // The receiver is a drawable resource id. A missing drawable returns null.
    val drawable = ContextCompat.getDrawable(context, this) ?: return null
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

    // Drawables without an intrinsic size report -1, which createBitmap rejects.
    val bitmap =
        Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    tintColor?.apply {
        // tintColor is a theme attribute resolved through getThemeColor, not a color value.
        DrawableCompat.setTint(drawable, context.getThemeColor(this))
    }
    drawable.draw(Canvas(bitmap))

    // The bitmap is scaled only when both dimensions are positive. Otherwise it keeps its
    // intrinsic size.
    return if (width > 0 && height > 0) {
        Bitmap.createScaledBitmap(bitmap, width, height, true)
    } else {
        bitmap
    }
}

/**
 * Reads the whole asset as UTF-8 text and closes the stream. A missing file throws IOException.
 */
fun Context.readAssets(fileName: String): String = assets.open(fileName).bufferedReader().use { it.readText() }

fun Context.clearDir(dir: String) {
    try {
        val workingDir = File(filesDir, dir)
        // Deletes only direct children, and File.delete fails on non-empty subdirectories.
        // listFiles returns null when the directory is absent.
        workingDir.listFiles()?.forEach { it?.delete() }
    } catch (e: Exception) {
        Timber.e("clearDir: $e")
    }
}

fun <T> Single<T>.blockingGetOrNull(): T? {
    return try {
        // Blocks the calling thread. Because a Single never emits null, a null result means the
        // Single failed.
        this.blockingGet()
    } catch (e: Exception) {
        Timber.w(e)
        null
    }
}

fun Context.canDeviceHandleGallery(): Boolean {
    val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    return photoPickerIntent.resolveActivity(packageManager) != null
}

/**
 * Unlike stripZero, this uses the decimal string form: 1.0E-5 becomes "0.000010".
 */
fun Double.toPlainString() = BigDecimal(this.toString()).toPlainString()

fun Context.is24HourFormat() = android.text.format.DateFormat.is24HourFormat(this)

fun Context.pickerTimeFormat() = if (is24HourFormat()) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H

/**
 * "h:mm a" is a 12-hour pattern with an AM/PM marker.
 */
fun Context.systemTimePattern() = if (is24HourFormat()) "HH:mm" else "h:mm a"

fun Fragment.openGooglePlay(packageName: String) {
    try {
        val marketUri = Uri.parse("market://details?id=$packageName")
        // Needs an installed store app. If none is found, the web URL is tried, and that call can
        // throw too.
        startActivity(Intent(Intent.ACTION_VIEW, marketUri))
    } catch (anfe: ActivityNotFoundException) {
        val marketUrl = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        startActivity(Intent(Intent.ACTION_VIEW, marketUrl))
    }
}

/**
 * reified is needed so toTypedArray can build typed arrays. The comparison is order-sensitive and
 * compares nested arrays by content.
 */
inline infix fun <reified T> List<T>.contentDeepEquals(otherList: List<T>): Boolean {
    val originalArray = this.toTypedArray()
    val arrayToCompareWith = otherList.toTypedArray()
    return originalArray.contentDeepEquals(arrayToCompareWith)
}

/**
 * Keys and values are compared separately in iteration order, so LinkedHashMaps {a=1,b=2} and
 * {b=2,a=1} compare unequal.
 */
inline infix fun <reified K, reified V> Map<K, V>.contentDeepEquals(otherMap: Map<K, V>): Boolean =
    keys.toTypedArray().contentDeepEquals(otherMap.keys.toTypedArray()) &&
            values.toTypedArray().contentDeepEquals(otherMap.values.toTypedArray())

/**
 * Returns this as a percentage of other. A zero divisor gives 0.0. A one-argument call resolves to
 * the deprecated overload, which uses no defaults, so 1 of 3 gives 3333.33…, rounds to 3333, and
 * returns 33.33.
 */
fun Number.takePercentOf(other: Number): Double {
    if (other.toDouble() == 0.0) {
        return 0.0
    }
    return (this.toDouble() / other.toDouble() * 100).roundToDecimals(2)
}

/**
 * Composes left to right: (f + g)(x) is g(f(x)).
 */
operator fun <R, S, T> Function1<R, S>.plus(f: Function1<S, T>): Function1<R, T> = {r -> f(this(r))}

fun NavController.navigateSafe(
    resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    try {
        navigate(resId, args, navOptions, navigatorExtras)
    } catch (e:Throwable) {
        Timber.e(e, "navigation error for $resId")
    }
}
