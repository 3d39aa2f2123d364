/*
 * Top-level Kotlin extension helpers used across the app. They cover keyboard and view handling,
 * click and LiveData debouncing, dp/px/sp conversion, and Joda conversions between local and UTC
 * dates. They also round money, store bitmaps and files under the app's files directory, restyle
 * link spans and run coroutine work tied to a view's window attachment. A few helpers build on
 * others: the click helpers go through OnSafeClickListener, margin goes through layoutParams, the
 * bitmap save and copy use getFile and newFile, and isValidUri relies on the UUID check in
 * nameWithoutExtension. The only top-level state is the lazily created gson instance.
 */
package saldo.utils.extensions

import android.animation.Animator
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
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.MediaStore
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.timepicker.TimeFormat
import com.google.gson.Gson

import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.UUID

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

import saldo.utils.R
import saldo.utils.entities.Money
import saldo.utils.system.PrintAdapterWithCallback
import saldo.utils.view.TypefaceSpan

import timber.log.Timber

/**
 * A single Gson instance, created on first access and reused afterwards; lazy's default mode
 * synchronizes that first creation.
 */
val gson: Gson by lazy { Gson() }

fun Context.getUri(res: Int): Uri {
    val packageName = this.resources.getResourcePackageName(res)
    val typeName = this.resources.getResourceTypeName(res)
    val entryName = this.resources.getResourceEntryName(res)
    val uri = "android.resource://$packageName/$typeName/$entryName"
    return Uri.parse(uri)
}

/**
 * Wraps the callback in OnSafeClickListener with the given interval, 500 by default, and replaces
 * any click listener already set on the view.
 */
fun View.setOnSafeClickListener(
    interval: Int = 500,
    onSafeClick: (View) -> Unit
) {
    setOnClickListener(
        OnSafeClickListener(interval) {
            onSafeClick(it)
        }
    )
}

/**
 * Sets only the end drawable, ic_selected when active; the other three compound drawables are set
 * to null in both cases, so any existing ones are removed.
 */
fun TextView.setActiveFlag(active: Boolean) {
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        if (active) ContextCompat.getDrawable(context, R.drawable.ic_selected) else null,
        null
    )
}

/**
 * findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible (for example an
 * empty list), which also passes the <= 0 test, so both position 0 and -1 count as on top. Any
 * other layout manager, or none, throws.
 */
fun RecyclerView.isOnTop(): Boolean {
    if (layoutManager !is LinearLayoutManager) {
        throw RuntimeException("There are only LinearLayoutManager supported")
    }
    return (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() <= 0
}

/**
 * Records where the last finger went down and passes that point to the click action. The touch
 * listener returns false so the event still reaches normal click handling. The same PointF
 * instance is updated and handed over on every click, and this replaces any touch listener already
 * on the view.
 */
fun View.setOnSafeClickListenerWithCoordinates(action: (coordinates: PointF) -> Unit) {
    val coordinates = PointF()
    setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            coordinates.set(event.x, event.y)
        }
        false
    }
    setOnSafeClickListener {
        action(coordinates)
    }
}

/**
 * Emits only after duration ms pass with no new change: each change removes the pending runnable
 * and posts it again on the main looper. Example with the 1000 default: changes at 0, 400 and 900
 * ms give one emission at about 1900 ms. The runnable reads this.value when it fires, so it
 * delivers the latest value, not the one that scheduled it.
 */
fun <T> LiveData<T>.debounce(duration: Long = 1000L): MediatorLiveData<T> {
    val result = MediatorLiveData<T>()
    val handler = Handler(Looper.getMainLooper())
    val runnable = Runnable { result.value = this.value }
    val onChanged: (T) -> Unit = {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, duration)
    }
    result.addSource(this) { onChanged(it) }
    return result
}

/**
 * Does nothing when the fragment has no view or no activity.
 */
fun Fragment.hideKeyboard() {
    view?.let { v -> activity?.hideKeyboard(v) }
}

fun Activity.hideKeyboard() {
    // When nothing has focus, a newly created View is passed instead, so the hide call still goes
    // ahead.
    val view = currentFocus ?: View(this)
    hideKeyboard(view)
}

/**
 * Hides the keyboard for the window identified by the view's token; flag 0 adds no conditions.
 */
fun Context.hideKeyboard(view: View) {
    (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Focus and cursor placement happen at once, but showSoftInput is posted 100 ms later on the
 * view's queue, after the focus change has been processed.
 */
fun View.showKeyboard() {
    this.requestFocus()
    if (this is EditText) {
        // Places the cursor after the last character.
        this.setSelection(text.length)
    }
    postDelayed({
        context.getSystemService(Context.INPUT_METHOD_SERVICE)
            .let { it as InputMethodManager }
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }, 100)
}

/**
 * Unlike showKeyboard, it posts with no delay and restarts the input connection so the input
 * method binds to this field, then toggles the keyboard with SHOW_FORCED.
 */
fun EditText.showKeyboardForce() {
    requestFocus()
    setSelection(text.length)
    post {
        val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.restartInput(this)
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * Toggles the keyboard without reference to any view or window token.
 */
fun Context.showKeyboard() {
    (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
        InputMethodManager.SHOW_FORCED,
        InputMethodManager.HIDE_IMPLICIT_ONLY
    )
}

/**
 * Focus is cleared first, so the view no longer holds input focus once the keyboard is hidden.
 */
fun View.hideKeyboard() {
    this.clearFocus()
    (context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Calls onDone and consumes the event in two cases: any key event with ACTION_DOWN, whatever the
 * action id, or the IME Done action with no key event. Everything else returns false, including
 * ACTION_UP events and IME actions such as Next without an event, so default handling continues.
 * Example: a soft keyboard Done press with a null event reaches onDone.
 */
fun TextView.setOnDoneActionListener(onDone: (v: TextView, actionId: Int, event: KeyEvent?) -> Unit) =
    setOnEditorActionListener { v, actionId, event ->
        if ((event != null && event.action == KeyEvent.ACTION_DOWN) ||
            (event == null && actionId == EditorInfo.IME_ACTION_DONE)
        ) {
            onDone(v, actionId, event)
            true
        } else false
    }

/**
 * Reads this app's own package info through the deprecated int-flags overload, hence the
 * suppression.
 */
@Suppress("DEPRECATION")
fun Context.getVersionName(): String =
    packageManager.getPackageInfo(packageName, 0).versionName

/**
 * PackageInfoCompat combines the major and minor version code parts into one Long on every API
 * level.
 */
@Suppress("DEPRECATION")
fun Context.getVersionCode(): Long =
    PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))

/**
 * Callable on a null reference; dismisses only when the dialog exists and is currently showing.
 */
fun Dialog?.safeDismiss() {
    if (this?.isShowing == true) {
        this.dismiss()
    }
}

fun EditText.moveCursorToTheEnd() {
    this.setSelection(this.text.length)
}

/**
 * Returns a copy of source with the font applied from startIndex inclusive to endIndex exclusive,
 * or null when the font resource cannot be loaded. SPAN_INCLUSIVE_EXCLUSIVE means text later
 * inserted at the span's start takes the font, and text inserted at its end does not.
 */
fun setCustomFontTypeSpan(
    context: Context,
    source: String,
    startIndex: Int,
    endIndex: Int,
    font: Int
): SpannableString? {
    val spannable = SpannableString(source)
    val boldTypeFace = ResourcesCompat.getFont(context, font) ?: return null
    // The indexes must lie within source, or setSpan throws.
    spannable.setSpan(
        TypefaceSpan(boldTypeFace),
        startIndex, endIndex,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannable
}

/**
 * Index of the first case-insensitive match, or -1 when none exists.
 */
fun CharSequence.indexOfFirstChar(char: Char) =
    indexOfFirst { it.equals(char, ignoreCase = true) }

/**
 * Compares where the month and day letters first appear in the locale's short date pattern.
 * Example: "M/d/yy" gives 0 < 2, true; "dd.MM.yyyy" gives 3 < 0, false. A pattern without m yields
 * -1, which also returns true. The cast requires getDateFormat to return a SimpleDateFormat.
 */
fun Context.isMonthBeforeDay(): Boolean {
    val pattern = (android.text.format.DateFormat.getDateFormat(applicationContext) as SimpleDateFormat).toLocalizedPattern()
    return pattern.indexOfFirstChar('m') < pattern.indexOfFirstChar('d')
}

/**
 * Starts only drawables that implement Animatable; others are left as they are.
 */
fun Drawable.animate() {
    if (this is Animatable) {
        this.start()
    }
}

/**
 * Passing the group as parent lets XML layout params resolve against it, while attachToRoot false
 * leaves adding the view to the caller.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

/**
 * Adapts the two lambdas into a KeyboardHandlerListener and passes it, with this fragment, to
 * KeyboardHandler, returning that handler.
 */
fun Fragment.initKeyboardHandler(
    onOpen: (keyboardHeight: Int, navBarHeight: Int) -> Unit,
    onClose: (keyboardHeight: Int) -> Unit
) = object : KeyboardHandlerListener {
    override fun onKeyboardOpen(keyboardHeight: Int, navBarHeight: Int) = onOpen(keyboardHeight, navBarHeight)
    override fun onKeyboardClose(keyboardHeight: Int) = onClose(keyboardHeight)
}.let { KeyboardHandler(this, listener = it) }

/**
 * Replaces every existing input filter on the field with this single length filter.
 */
fun EditText.limitLength(maxLength: Int) {
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

/**
 * Each access allocates new DisplayMetrics filled from the default display through the deprecated
 * getMetrics.
 */
@Suppress("DEPRECATION")
val WindowManager.metrics: DisplayMetrics
    get() {
        val result = DisplayMetrics()
        defaultDisplay.getMetrics(result)
        return result
    }

/**
 * On API 30 and above it reads the real metrics of the activity's display; below that it uses the
 * default display's getMetrics, so the two branches can report different sizes on one device. A
 * null display leaves the metrics at their zero defaults.
 */
@Suppress("DEPRECATION")
val Activity.metrics: DisplayMetrics
    get() {
        val result = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.getRealMetrics(result)
        } else {
            this.windowManager.defaultDisplay.getMetrics(result)
        }
        return result
    }

/**
 * dp to px using the system density, truncated toward zero: 3 at density 2.75 gives 8.25, which
 * becomes 8.
 */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Float variant with the same truncation: 1.5f at density 2.0 gives 3.
 */
val Float.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * px to dp, truncated: 10 at density 3.0 gives 3.33, which becomes 3, so toDp followed by toPx
 * need not give back the original value.
 */
val Int.toDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * scaledDensity includes the user's font scale; the result stays a Float with no truncation.
 */
@Suppress("DEPRECATION")
val Int.fromSp: Float
    get() = this * Resources.getSystem().displayMetrics.scaledDensity

/**
 * Opens the URL in a Custom Tab whose URL bar hides on scroll. runCatching swallows any failure,
 * including requireContext throwing when the fragment is detached, so nothing happens in that
 * case.
 */
fun Fragment.openUrl(url: String) {
    runCatching {
        CustomTabsIntent.Builder().setUrlBarHidingEnabled(true).build().launchUrl(requireContext(), Uri.parse(url))
    }
}

/**
 * Opens the start-edge drawer only when it is closed.
 */
fun DrawerLayout.open() {
    if (!isDrawerOpen(Gravity.START)) {
        openDrawer(Gravity.START)
    }
}

fun DrawerLayout.close() {
    if (isDrawerOpen(Gravity.START)) {
        closeDrawer(Gravity.START)
    }
}

/**
 * Returns true when it closed an open drawer, meaning the back press is consumed, and false so the
 * caller can run its default back behavior.
 */
fun DrawerLayout.onBackPressed(): Boolean {
    return if (isDrawerOpen(Gravity.START)) {
        close()
        true
    } else {
        false
    }
}

/**
 * The listener sits on the whole view tree, so it fires on any scroll change in the window, not
 * only this view's. Each call passes true when this view cannot scroll further up. The listener
 * stays registered for as long as the tree observer lives.
 */
fun NestedScrollView.setOnScrollToTopListener(handleScroll: (Boolean) -> Unit) {
    viewTreeObserver.addOnScrollChangedListener {
        handleScroll(!canScrollVertically(-1))
    }
}

/**
 * The attribute must resolve to a color resource, because the code reads typedValue.resourceId and
 * not typedValue.data.
 */
fun Context.getThemeColor(attribute: Int): Int {
    val typedValue = TypedValue()
    this.theme.resolveAttribute(attribute, typedValue, true)
    return ContextCompat.getColor(this, typedValue.resourceId)
}

/**
 * Same resolution as getThemeColor, returning the color state list of the referenced resource.
 */
fun Context.getThemeColorStateList(attribute: Int): ColorStateList? {
    val typedValue = TypedValue()
    this.theme.resolveAttribute(attribute, typedValue, true)
    return ContextCompat.getColorStateList(this, typedValue.resourceId)
}

/**
 * False maps to GONE, which takes no layout space, never to INVISIBLE.
 */
fun View.visible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Keeps the first limit characters and appends three dots, so the result can be limit + 3 long:
 * "abcdef".ellipsize(3) gives "abc...".
 */
fun String.ellipsize(limit: Int): String {
    return if (length > limit) {
        take(limit) + "..."
    } else {
        this
    }
}

/**
 * Empty or whitespace-only strings give null; others come back trimmed, so "  a " becomes "a".
 */
fun String.textOrNull(): String? {
    return if (this.isNotBlank()) {
        this.trim()
    } else null
}

/**
 * A null view scrolls to the top. view.top is measured from the view's own parent.
 */
fun NestedScrollView.scrollTo(view: View?) {
    val top = view?.let { it.top } ?: 0
    smoothScrollTo(0, top)
}

/**
 * BigDecimal(Double) takes the exact binary value, which is rounded to scale with HALF_DOWN before
 * trailing zeros are dropped. Examples: 2.0 gives "2"; 2.25 at scale 1 is an exact tie and goes
 * down to "2.2".
 */
fun Double.stripZero(scale: Int = 1): String =
    java.math.BigDecimal(this).setScale(scale, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString()

/**
 * A missing tag makes the non-null cast fail, and so does a fragment that is not a DialogFragment;
 * both exceptions are only logged.
 */
fun Fragment.dismissDialogByTag(tag: String) {
    try {
        val dialog = childFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.dismissAllowingStateLoss()
    } catch (e: Exception) {
        Timber.e("dismissDialogByTag tag: $tag, $e")
    }
}

/**
 * An explicit app-wide night mode decides directly. For follow-system or any other mode, the
 * current configuration decides, and only UI_MODE_NIGHT_YES counts as dark.
 */
fun Context.isDarkTheme(): Boolean {
    return when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        else -> {
            val mode: Int = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (mode) {
                Configuration.UI_MODE_NIGHT_YES -> true
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_UNDEFINED -> false
                else -> false
            }
        }
    }
}

/**
 * Random UUID in its 36-character string form.
 */
fun generateId() = UUID.randomUUID().toString()

/**
 * Scales up, rounds to the nearest Long with ties toward positive infinity, scales back, then
 * strips trailing zeros through the decimal string. Example: 3.14159 with 2 places goes 314.159,
 * then 314, then 3.14; -2.5 with 0 places gives -2.
 */
fun Double.roundToDecimals(numDecimalPlaces: Int): Double {
    val multiplicationInteger = 10.0.pow(numDecimalPlaces)
    val roundedDoubleAsString: String = ((this * multiplicationInteger).roundToLong() / multiplicationInteger).toString()
    return BigDecimal(roundedDoubleAsString).stripTrailingZeros().toDouble()
}

/**
 * The receiver counts whole currency units and is stored as cents; the Double is rounded to the
 * nearest cent, so 0.125 becomes 12.5 and then 13 cents.
 */
fun Double.toMoney(): Money = Money(cents = (this * 100).roundToLong())
fun Long.toMoney(): Money = Money(cents = this * 100)
fun Int.toMoney(): Money = Money(cents = this.toLong() * 100)

/**
 * Starts from zero cents and adds through Money's plus operator; an empty iterable yields zero
 * cents.
 */
inline fun <T> Iterable<T>.sumByMoney(selector: (T) -> Money): Money {
    var sum: Money = Money(cents = 0)
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * Same pattern as sumByMoney for plain Long values; an empty iterable yields 0.
 */
inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
    var sum: Long = 0
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * Start of the day in the device's default zone as epoch millis, so unlike millisInUTC the result
 * depends on the time zone.
 */
@Deprecated("")
val LocalDate.millis: Long
    get() = this.toDateTimeAtStartOfDay().millis

/**
 * Reads the local date-time as being in the default zone.
 */
@Deprecated("")
val LocalDateTime.millis: Long
    get() = this.toDateTime().millis

/**
 * Midnight UTC of the date; the day after the epoch date gives 86400000.
 */
val LocalDate.millisInUTC: Long
    get() = this.toDateTimeAtStartOfDay(DateTimeZone.UTC).millis

/**
 * Reads the local date-time as a UTC wall time.
 */
val LocalDateTime.millisInUTC: Long
    get() = this.toDateTime(DateTimeZone.UTC).millis

/**
 * Converts through the default zone, so midnight-UTC millis from millisInUTC can fall on the
 * previous date west of UTC. Example: 0 ms at UTC-5 is 19:00 on the day before the epoch date.
 */
val Long.localDate: LocalDate
    get() = DateTime(this).toLocalDate()

/**
 * Also converts through the default zone.
 */
val Long.localDateTime: LocalDateTime
    get() = DateTime(this).toLocalDateTime()

/**
 * A null receiver gives the current UTC instant.
 */
val Long?.toUtcDateTime: DateTime
    get() = this?.let { DateTime(this, DateTimeZone.UTC) } ?: DateTime.now(DateTimeZone.UTC)

/**
 * A null receiver stays null.
 */
val Long?.toUtcDateTimeOrNull: DateTime?
    get() = this?.let { DateTime(this, DateTimeZone.UTC) }

/**
 * Midnight of today's UTC calendar date.
 */
val currentDateInUTC: DateTime
    get() = DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay()

/**
 * Takes today's date in the default zone and places it at midnight UTC. Near midnight it can
 * differ by a day from currentDateInUTC: at 01:00 in UTC+3 the local date is one day ahead of the
 * UTC date.
 */
val currentLocalDateInUTC: DateTime
    get() = LocalDate.now().toDateTime(LocalTime(0, 0, 0, 0), DateTimeZone.UTC)

val currentDateTimeInUTC: DateTime
    get() = DateTime.now(DateTimeZone.UTC)

/**
 * Local midnight today in the default zone.
 */
val currentFilterLocalDate: DateTime
    get() = LocalDate.now().toDateTimeAtStartOfDay()

/**
 * Takes the calendar date of the millis in UTC, then midnight of that date in the default zone,
 * matching values produced by millisInUTC.
 */
val Long.filterLocalDate: DateTime
    get() = LocalDate(this, DateTimeZone.UTC).toDateTimeAtStartOfDay()

/**
 * Gives the same value as currentFilterLocalDate.
 */
fun currentDate(): DateTime = DateTime.now().withTimeAtStartOfDay()

/**
 * Returns the first day of the receiver's quarter and the day after the quarter ends, a half-open
 * range that keeps the receiver's time of day. Example for a date in May: start (5-4)*-1 = -1
 * moves back one month to April, and the day is set to 1. finish 6-5 = 1 moves to June, whose day
 * 30 plus one gives July 1. The else branch cannot run, since monthOfYear is 1 to 12.
 */
fun DateTime.getQuarterDates(): Pair<DateTime, DateTime> {
    val month = this.monthOfYear
    val (start, finish) = when (month) {
        in 1..3 -> (month - 1) * -1 to 3 - month
        in 4..6 -> (month - 4) * -1 to 6 - month
        in 7..9 -> (month - 7) * -1 to 9 - month
        in 10..12 -> (month - 10) * -1 to 12 - month
        else -> {
            0 to 0
        }
    }
    // start is zero or negative, so abs turns it into the number of months back to the quarter's
    // first month.
    val startDate = this.minusMonths(abs(start)).dayOfMonth().withMinimumValue()
    val endDate = this.plusMonths(abs(finish)).dayOfMonth().withMaximumValue().plusDays(1)

    return startDate to endDate
}

/**
 * Runs the block only when the current params are of type T, and does nothing for null. Params are
 * changed in place; nothing here calls setLayoutParams or requestLayout.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    val params = layoutParams
    if (params is T) {
        block(params)
    }
}

/**
 * Only non-null arguments change a margin, and values are truncated to whole pixels; views whose
 * params are not MarginLayoutParams are left unchanged.
 */
fun View.margin(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    layoutParams<ViewGroup.MarginLayoutParams> {
        left?.run { leftMargin = this.toInt() }
        top?.run { topMargin = this.toInt() }
        right?.run { rightMargin = this.toInt() }
        bottom?.run { bottomMargin = this.toInt() }
    }
}

/**
 * The receiver is a drawable resource id, and tintColor is a theme attribute resolved through
 * getThemeColor, not a color value. Width and height take effect only when both are positive; the
 * -1 defaults keep the intrinsic size. A drawable without an intrinsic size makes createBitmap
 * throw.
 */
fun Int.toBitmap(
    context: Context,
    tintColor: Int? = null,
    width: Int = -1,
    height: Int = -1
): Bitmap? {
    val drawable = ContextCompat.getDrawable(
        context, this
    ) ?: return null

    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    // Tinting happens before drawing so the bitmap receives the tinted pixels.
    tintColor?.run {
        DrawableCompat.setTint(
            drawable,
            context.getThemeColor(this)
        )
    }
    val canvas = Canvas(bitmap)
    drawable.draw(canvas)
    return if (width > 0 && height > 0)
        Bitmap.createScaledBitmap(bitmap, width, height, true)
    else
        bitmap
}

/**
 * Fades alpha with the view's property animator: VISIBLE is set at the start so a fade-in shows,
 * and GONE only at the end so a fade-out shows. This listener replaces any earlier one, and a
 * cancelled fade-out leaves the view VISIBLE at partial alpha.
 */
fun View.animateVisibility(visible: Boolean, maxAlpha: Float = 1.0f, duration: Long = 150) {
    animate()
        .alpha(if (visible) maxAlpha else 0f)
        .setDuration(duration)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                if (visible) visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animator) {
                if (!visible) visibility = View.GONE
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
}

/**
 * Text and hint both take the theme red; clearError restores them to different attributes, primary
 * and secondary.
 */
fun EditText.showError() {
    setHintTextColor(context.getThemeColor(R.attr.appRedColor))
    setTextColor(context.getThemeColor(R.attr.appRedColor))
}

fun EditText.clearError() {
    setTextColor(context.getThemeColor(R.attr.appTextColorPrimary))
    setHintTextColor(context.getThemeColor(R.attr.appTextColorSecondary))
}

/**
 * Reads the whole asset as UTF-8 text, Kotlin's default for bufferedReader, and closes it through
 * use; a missing asset throws.
 */
fun Context.readAssets(fileName: String): String {
    return this.assets
        .open(fileName)
        .bufferedReader()
        .use { it.readText() }
}

/**
 * Does nothing when no print service is available; otherwise wraps the WebView's adapter so
 * onFinishAction runs through PrintAdapterWithCallback, using default print attributes.
 */
fun Context.print(webView: WebView, jobName: String, onFinishAction: () -> Unit = {}) {
    (getSystemService(Context.PRINT_SERVICE) as? PrintManager)?.let { printManager ->
        val printAdapter = webView.createPrintDocumentAdapter(jobName)
        printManager.print(jobName, PrintAdapterWithCallback(printAdapter, onFinishAction), PrintAttributes.Builder().build())
    }
}

/**
 * Deletes only direct children of filesDir/dir, and File.delete returns false for non-empty
 * subdirectories; a missing directory makes listFiles null and nothing happens.
 */
fun Context.clearDir(dir: String) {
    try {
        val directory = File(filesDir, dir)
        directory.listFiles()?.forEach { it?.delete() }
    } catch (e: Exception) {
        Timber.e("clearDir: $e")
    }
}

/**
 * Returns File.delete's result. A null uri or path makes the File constructor throw
 * NullPointerException, which is caught and returns false.
 */
fun Context.deleteByUri(uri: Uri?): Boolean {
    return try {
        val file = File(uri?.path)
        file.delete()
    } catch (e: NullPointerException) {
        Timber.e("deleteByUri: $e")
        false
    }
}

/**
 * Copies into the same directory under a random UUID .png name and returns that file's URI. Only
 * NullPointerException is caught, and it gives null; I/O errors from copyTo reach the caller.
 */
fun Context.copy(uri: Uri): Uri? {
    return try {
        val file = File(uri.path)
        val parent = file.parentFile
        val copiedFile = file.copyTo(parent.newFile())
        Uri.fromFile(copiedFile)
    } catch (e: NullPointerException) {
        Timber.e("copy: $e")
        null
    }
}

/**
 * Writes the bitmap as PNG into filesDir/folder, creating the folder when needed, or directly into
 * filesDir. The name defaults to a random UUID, and an existing file of the same name is
 * overwritten. Returns the file URI, or null on IOException.
 */
fun Bitmap.saveToInternalStorage(
    context: Context,
    folder: String? = null,
    name: String? = null
): Uri? {
    return try {
        val file = folder?.let {
            File(context.filesDir, folder).let {
                if (it.exists().not()) {
                    it.mkdirs()
                }
                it.getFile(name = name)
            }
        } ?: context.filesDir.getFile(name = name)
        // getFile has already created the empty file; FileOutputStream truncates and rewrites it.
        FileOutputStream(file).use { outputStream ->
            compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.close()
            Uri.fromFile(file)
        }
    } catch (e: IOException) {
        Timber.e("saveToInternalStorage Exception: $e")
        null
    }
}

/**
 * Returns name.png under this directory, with a random UUID when name is null, creating the empty
 * file if absent; the directory must exist or createNewFile throws IOException.
 */
fun File.getFile(name: String? = null) =
    File(this, "${name ?: UUID.randomUUID().toString()}.png").apply {
        if (this.exists().not()) {
            this.createNewFile()
        }
    }

/**
 * Same naming rule as getFile but only builds the path, touching nothing on disk.
 */
fun File.newFile(name: String? = null) = File(this, "${name ?: UUID.randomUUID().toString()}.png")

/**
 * Blocks the calling thread until the Single finishes; any error is logged at debug level and
 * becomes null.
 */
fun <T> Single<T>.blockingGetOrNull() = try {
    blockingGet()
} catch (e: Exception) {
    Log.d("ASDLKJASDASD", "error: ${e.message}")
    null
}

/**
 * True only when the file name without extension parses as a UUID, the form getFile and newFile
 * produce by default.
 */
@Suppress("SwallowedException")
val Uri.isValidUri: Boolean
    get() = nameWithoutExtension() != null

/** Returns the file name without extension, or null when it is not a UUID. */
@Suppress("SwallowedException")
fun Uri.nameWithoutExtension(): String? =
    try {
        // UUID.fromString only validates; the name itself is returned. A null path makes File
        // throw, which is caught and gives null.
        File(path).nameWithoutExtension
            .also { UUID.fromString(it) }
    } catch (e: Exception) {
        Timber.e("nameWithoutExtension: $e")
        null
    }

@Suppress("SwallowedException")
fun String.nameWithoutExtension(): String? =
    try {
        // Same rule for a path string: a random-UUID file name with .png yields the UUID, while
        // "photo.png" yields null.
        File(this).nameWithoutExtension
            .also { UUID.fromString(it) }
    } catch (e: Exception) {
        Timber.e("nameWithoutExtension: $e")
        null
    }

/**
 * True when some activity resolves an image pick from external media.
 */
fun Context.canDeviceHandleGallery(): Boolean {
    val intent = Intent(
        Intent.ACTION_PICK,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    )
    return intent.resolveActivity(this.packageManager) != null
}

/**
 * Works only when the receiver is Spannable; otherwise the ClassCastException is logged and
 * nothing changes. Over each URLSpan range it adds an underline span that forces underline on or
 * off, plus a TypefaceSpan; the URLSpans themselves stay.
 */
fun CharSequence.linkStyle(underline: Boolean = true, typeface: Typeface? = null) {
    try {
        (this as Spannable).getSpans(0, length, URLSpan::class.java).forEach {
            this.setSpan(
                object : UnderlineSpan() {
                    override fun updateDrawState(tp: TextPaint) {
                        tp.isUnderlineText = underline
                    }
                },
                this.getSpanStart(it),
                this.getSpanEnd(it),
                0
            )

            this.setSpan(
                TypefaceSpan(typeface),
                this.getSpanStart(it),
                this.getSpanEnd(it),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    } catch (e: ClassCastException) {
        Timber.e(e)
    }
}

/**
 * Goes through Double.toString, not the exact binary value, so 0.1 gives "0.1" and 1.0E-5 gives
 * "0.000010".
 */
fun Double.toPlainString(): String {
    return BigDecimal(this.toString()).toPlainString()
}

fun Context.is24HourFormat(): Boolean = android.text.format.DateFormat.is24HourFormat(this)

/**
 * The Material time picker's clock follows the system 24-hour setting.
 */
fun Context.pickerTimeFormat() =
    if (this.is24HourFormat()) {
        TimeFormat.CLOCK_24H
    } else {
        TimeFormat.CLOCK_12H
    }

/**
 * Formatting patterns that follow the same 24-hour setting.
 */
fun Context.systemTimePattern() = if (this.is24HourFormat()) "HH:mm" else "h:mm a"

// Runs the task off the main thread; the work is cancelled once the view is detached from the window.
fun <T : Any> View.doAsync(backgroundTask: suspend CoroutineScope.() -> T?, result: (T?) -> Unit) {
    // The scope runs on the main dispatcher, so result is called on the main thread.
    val job = CoroutineScope(Dispatchers.Main)

    val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit
        // Removes itself right after cancelling, so it acts at most once.
        override fun onViewDetachedFromWindow(v: View) {
            job.cancel()
            this@doAsync.removeOnAttachStateChangeListener(this)
        }
    }
    addOnAttachStateChangeListener(attachListener)

    job.launch {
        // The task runs on the Default dispatcher, and any exception becomes null, so result
        // receives null both on failure and when the task returns null.
        val deferredValue = async(Dispatchers.Default) {
            try {
                backgroundTask()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // Exceptions from result are caught and printed. So is the CancellationException await
        // throws if the view detaches while waiting, so result is not called then.
        if (isActive) {
            try {
                result(deferredValue.await())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // On normal completion the listener is removed here, so a later detach no longer cancels
        // the scope.
        removeOnAttachStateChangeListener(attachListener)
    }
}

/**
 * Copies the text and lays a new URLSpan with the same url over each existing one, drawing without
 * underline; the original spans remain, and the copy replaces the TextView's text.
 */
fun TextView.removeLinksUnderline() {
    val spannable = SpannableString(this.text)
    for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        spannable.setSpan(
            object : URLSpan(span.url) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            spannable.getSpanStart(span),
            spannable.getSpanEnd(span),
            0
        )
    }
    this.text = spannable
}

/**
 * Tries the market: scheme first, and only when no activity handles it falls back to the web page;
 * a failure of the fallback is not caught here.
 */
fun Fragment.openGooglePlay(packageName: String) {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
        )
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}
