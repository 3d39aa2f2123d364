/*
 * Numeric text field that keeps a rounded Double in step with its text and reports edits as
 * numbers. While focused, every text change is parsed into currentValue and, unless
 * notifyCallbacks is off, passed to the lambda given to setOnDoubleChangedListener. setDouble
 * writes a value only while unfocused. Gaining or losing focus rewrites the text from
 * currentValue, and gaining focus also shows the keyboard and selects everything. Typing is
 * limited to digits and '.', and the input filters come from decimalPlacesNum and maxLength.
 */
package saldo.utils.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import saldo.utils.R
import saldo.utils.extensions.roundToDecimals
import saldo.utils.extensions.showKeyboard

class DoubleEditText : AppCompatEditText {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.editTextStyle
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Only digits and '.' can be typed here, so the comma handling in convertToDouble only
        // matters for text that arrives some other way.
        keyListener = DigitsKeyListener.getInstance("0123456789.")
        // The property initializers have already run when this body executes, so these filters use
        // 2 decimal places and a length of 10 until setFilter replaces them.
        filters = listOf(
            DecimalDigitsInputFilter(decimalPlacesNum),
            InputFilter.LengthFilter(maxLength)
        ).toTypedArray()

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Only edits made while the view is focused are parsed, so text written by
                // setDouble, which runs only while unfocused, is not parsed.
                if (isFocused) {
                    handlePrice(text)
                }
            }
        })

        onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            onFocusChangedCallback?.onFocusChanged(hasFocus)
            if (hasFocus) {
                showKeyboard()
                // This is posted so the reformat and select-all run after the focus change has
                // been handled; that setText happens while focused, so it also goes through
                // handlePrice and the listener.
                post {
                    currentValueToText()
                    selectAll()
                }
            } else {
                // On blur the typed text is normalised from the parsed value, so "12.50" becomes
                // "12.5".
                currentValueToText()
            }
        }

        hint = context.getString(R.string.text_zero)
    }

    private var onFocusChangedCallback: PriceEditText.OnFocusChangedCallback? = null
    private var onPriceChangedListener: OnDoubleChangedListener? = null
    /**
     * This is set only for the duration of setDouble's setText and is then put back to true, so
     * later user edits notify again.
     */
    private var notifyCallbacks = true
    private var currentValue = 0.0
    private var decimalPlacesNum = 2
    private var maxLength = 10

    fun setOnFocusChangedCallback(onFocusChanged: (Boolean) -> Unit) {
        onFocusChangedCallback = object : PriceEditText.OnFocusChangedCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                onFocusChanged(hasFocus)
            }
        }
    }

    fun setOnDoubleChangedListener(onDoubleChanged: (Double) -> Unit) {
        onPriceChangedListener = object : OnDoubleChangedListener {
            override fun onDoubleChanged(value: Double) {
                onDoubleChanged(value)
            }
        }
    }

    override fun setOnFocusChangeListener(
        l: OnFocusChangeListener?
    ) {
        super.setOnFocusChangeListener(l)
    }

    /**
     * NaN and 0.0 are ignored, and so is any value while the view is focused, so the user's typing
     * is never overwritten. For example, with 2 decimal places, 3.456 is stored as the rounded
     * value and shown through currentValueToText.
     */
    fun setDouble(d: Double, notifyCallbacks: Boolean = true) {
        if (!isFocused && !d.isNaN() && d != 0.0) {
            this.notifyCallbacks = notifyCallbacks
            currentValue = d.roundToDecimals(decimalPlacesNum)
            currentValueToText()
            this.notifyCallbacks = true
        }
    }

    private fun currentValueToText() {
        // '.' as the separator, no grouping, at most two fraction digits and no trailing zeros:
        // 12.5 gives "12.5" and 3.0 gives "3".
        val df = DecimalFormat("######.##", DecimalFormatSymbols(Locale.ROOT))
        setText(df.format(currentValue))
    }

    private fun handlePrice(text: CharSequence?) {
        currentValue = if (text != null) {
            convertToDouble(text.toString())
        } else {
            0.0
        }

        if (notifyCallbacks) {
            onPriceChangedListener?.onDoubleChanged(currentValue)
        }
    }

    /**
     * Non-numeric characters are dropped and ',' becomes '.', so "1,5" parses as 1.5. Text that is
     * still unparsable, such as "1.2.3", gives 0.0. Rounding here is always 2 places, whatever
     * decimalPlacesNum is.
     */
    private fun convertToDouble(text: String): Double {
        return (text.filter { it.isDigit() || it == '.' || it == ',' }
            .replace(',', '.')
            .toDoubleOrNull())
            ?.roundToDecimals(2) ?: 0.0
    }

    interface OnDoubleChangedListener {
        fun onDoubleChanged(value: Double)
    }

    /**
     * The filter array is rebuilt because the one made in the constructor holds the old numbers;
     * text already present is not re-filtered.
     */
    fun setFilter(num: Int, length: Int) {
        decimalPlacesNum = num
        maxLength = length
        filters = listOf(
            DecimalDigitsInputFilter(decimalPlacesNum),
            InputFilter.LengthFilter(maxLength)
        ).toTypedArray()
    }
}
