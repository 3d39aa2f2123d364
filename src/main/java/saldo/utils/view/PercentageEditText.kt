package saldo.utils.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import java.math.BigDecimal
import java.text.DecimalFormat
import saldo.utils.R
import saldo.utils.extensions.roundToDecimals
import saldo.utils.extensions.showKeyboard

class PercentageEditText : AppCompatEditText {

    companion object {

        /**
         * Input filter that restricts input to valid percentage formats (0-100 with at most 3 decimals).
         */
        private val percentageInputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            try {
                // Build the new text that would result from the input.
                val builder = StringBuilder(dest)
                // Checks the text as it would read after the edit, e.g. dest "99" plus a typed "5"
                // gives "995".
                builder.replace(dstart, dend, source.subSequence(start, end).toString())
                
                // Convert to double and check if within 0-100 range.
                val newValue = builder.toString().toDouble()
                // Decimal places come from the double's shortest string form: 12.345 has scale 3,
                // 12.3456 has scale 4.
                val precision = BigDecimal.valueOf(newValue).scale()
                
                // Reject input if it's outside 0-100 range or has more than 3 decimal places.
                if (newValue !in 0.0..100.0 || precision >= 4) {
                    // An empty result drops the typed characters, so "995" or "12.3456" is
                    // refused.
                    return@InputFilter ""
                }
            } catch (e: NumberFormatException) {
                // Keep non-numeric input unchanged.
                return@InputFilter source
            }
            // null accepts the edit as typed; text that does not parse, such as an empty field
            // after deleting, is also let through.
            null
        }
    }

    /**
     * Reuses the callback interface declared in PriceEditText.
     */
    private var onFocusChangedCallback: PriceEditText.OnFocusChangedCallback? = null
    
    // Callback for percentage value changes.
    private var percentageChangedLambda: (Double) -> Unit = {}
    
    // Callback when percentage exceeds the limit.
    private var percentageExceedLambda: () -> Unit = {}
    
    // Maximum allowed percentage value.
    private var percentageLimit = 100.0
    
    // Flag to control whether callbacks should be triggered.
    private var notifyCallbacks = true
    
    // Current percentage value.
    private var currentPercentage: Double = 0.0

    /**
     * Without attributes the percentage filter stays off.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Attributes are applied before init, so the filter is set before the key listener and
        // watchers.
        applyAttrs(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyAttrs(attrs)
        init()
    }

    private fun applyAttrs(attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PercentageEditText)
        // The filter is off unless percentageFilter is true.
        setPercentageFilter(ta.getBoolean(R.styleable.PercentageEditText_percentageFilter, false))
        ta.recycle()
    }

    /**
     * Enables or disables the percentage input filter.
     */
    fun setPercentageFilter(enable: Boolean) {
        // An empty array clears every filter previously set, not only this one.
        val filters = if (enable) {
            arrayOf(percentageInputFilter)
        } else {
            arrayOf<InputFilter>()
        }
        
        this.setFilters(filters)
    }

    private fun init() {
        // Restrict input to digits and a decimal point.
        keyListener = DigitsKeyListener.getInstance("0123456789.")
        
        // Handle text changes while typing.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only text changed while focused is parsed; text set while unfocused, including
                // the "%" display form, is not.
                if (isFocused) {
                    handlePercentage(s)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        
        // Handle focus changes to format display.
        setOnFocusChangeListener { view, isFocused ->
            onFocusChangedCallback?.onFocusChanged(isFocused)
            
            if (isFocused) {
                showKeyboard()
                // Runs after the focus change has been delivered; because the field is focused by
                // then, the new text is parsed back into currentPercentage.
                post {
                    // When focused, show just the number.
                    setText(formatPercentageNumber(currentPercentage))
                    selectAll()
                }
            } else {
                // When not focused, show the value with % symbol.
                setText(formatPercentage(currentPercentage))
            }
        }
        
        // Set default hint.
        hint = context.getString(R.string.text_zero)
    }

    fun setOnFocusChangedCallback(callback: ((Boolean) -> Unit)) {
        onFocusChangedCallback = object : PriceEditText.OnFocusChangedCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                callback(hasFocus)
            }
        }
    }

    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)
    }

    /**
     * Sets callbacks for percentage changes and limit exceedance.
     */
    fun setCallbacks(
        onPercentageChanged: (Double) -> Unit = {},
        onPercentageExceed: () -> Unit = {}
    ) {
        this.percentageChangedLambda = onPercentageChanged
        this.percentageExceedLambda = onPercentageExceed
    }

    /**
     * Sets the maximum allowed percentage value.
     */
    fun setLimit(limit: Double) {
        // Zero is accepted as a limit.
        if (limit < 0) throw IllegalArgumentException("percentageLimit must be a positive")
        this.percentageLimit = limit
    }

    /**
     * Sets the percentage value, optionally notifying callbacks.
     */
    fun setPercentage(percentage: Double?, doNotifyCallbacks: Boolean = true) {
        // Ignored while focused, so typed text is never replaced; null and NaN are ignored too.
        if (!isFocused && percentage != null && !percentage.isNaN()) {
            notifyCallbacks = doNotifyCallbacks
            currentPercentage = percentage.roundToDecimals(2)
            setText(formatPercentage(currentPercentage))
            // The flag is restored so later typing always notifies.
            notifyCallbacks = true
        }
    }

    /**
     * Handles percentage calculations and triggers callbacks.
     */
    private fun handlePercentage(s: CharSequence?) {
        currentPercentage = if (s != null) {
            val newPercentage: Double = convertToPercentage(s.toString())
            newPercentage
        } else {
            0.0
        }
        
        if (notifyCallbacks) {
            // A value above the limit is still stored and reported; the exceed callback runs
            // first, then the change callback.
            if (currentPercentage > percentageLimit) {
                percentageExceedLambda()
            }
            percentageChangedLambda(currentPercentage)
        }
    }

    /**
     * Converts input string to percentage value.
     */
    private fun convertToPercentage(value: String): Double {
        // Other characters such as "%" are dropped and ',' becomes '.', e.g. "12,5%" gives 12.5;
        // unparsable text like "1.2.3" or "" gives 0.0.
        val number: Double =
            value.filter { it.isDigit() || it == '.' || it == ',' }
                .replace(',', '.')
                .toDoubleOrNull()
                ?.roundToDecimals(2) ?: 0.0
        return number
    }

    /**
     * Formats percentage number with % symbol for display.
     */
    private fun formatPercentage(value: Double): String {
        // Up to two decimals without trailing zeros: 12.50 shows "12.5%", 7.0 shows "7%". The
        // separator follows the default locale, matching the ',' handled in convertToPercentage.
        return DecimalFormat("##0.##").format(value) + "%"
    }

    /**
     * Formats percentage number without % symbol for editing.
     */
    private fun formatPercentageNumber(value: Double): String {
        return DecimalFormat("##0.##").format(value)
    }
}
