/*
 * Numeric text field that holds a non-negative whole number as a Long. Typing while focused parses
 * the digits into currentValue and reports them to the Long listener. setLong pushes a value in
 * from code, but only while the field is unfocused. Focus changes are forwarded to the focus
 * callback and rewrite the text from currentValue, selecting it all when focus is gained.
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
import saldo.utils.R
import saldo.utils.extensions.showKeyboard

class LongEditText : AppCompatEditText {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.editTextStyle)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        // Only ASCII digits can be typed, so no sign or separator reaches convertToLong from the
        // keyboard.
        keyListener = DigitsKeyListener.getInstance("0123456789")

        // maxLength is already 10 here because property initializers run before this constructor
        // body. Ten digits stay well under the digit count a Long can hold.
        filters = arrayOf(InputFilter.LengthFilter(maxLength))

        addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Text set from code while unfocused, as setLong does, is not parsed back and
                    // so sends no change event.
                    if (isFocused) {
                        handlePrice(s)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )

        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            onFocusChangedCallback?.onFocusChanged(hasFocus)

            if (hasFocus) {
                showKeyboard()
                // Posting lets the rewrite and selection run after focus handling finishes.
                // Because setText then runs while focused, handlePrice reparses the text and the
                // listener receives the same value again.
                post {
                    currentValueToText()
                    selectAll()
                }
            } else {
                currentValueToText()
            }
        }

        hint = context.getString(R.string.text_zero_long)
    }

    private var onFocusChangedCallback: PriceEditText.OnFocusChangedCallback? = null
    private var onPriceChangedListener: OnLongChangedListener? = null

    private var currentValue: Long = 0L
    private var maxLength = 10
    private var notifyCallbacks = true

    interface OnLongChangedListener {
        fun onLongChanged(value: Long)
    }

    fun setOnFocusChangedCallback(onFocusChanged: (Boolean) -> Unit) {
        onFocusChangedCallback = object : PriceEditText.OnFocusChangedCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                onFocusChanged.invoke(hasFocus)
            }
        }
    }

    fun setOnLongChangedListener(onLongChanged: (Long) -> Unit) {
        onPriceChangedListener = object : OnLongChangedListener {
            override fun onLongChanged(value: Long) {
                onLongChanged.invoke(value)
            }
        }
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)
    }

    /**
     * Ignored while focused so code cannot overwrite what the user is typing. notifyCallbacks is
     * reset to true afterwards, whatever was passed.
     */
    fun setLong(currentValue: Long, notifyCallbacks: Boolean = true) {
        if (isFocused) {
            return
        }
        this.notifyCallbacks = notifyCallbacks
        this.currentValue = currentValue
        currentValueToText()
        this.notifyCallbacks = true
    }

    private fun currentValueToText() {
        // For a Long this pattern prints plain digits with no grouping or fraction, so 1234
        // becomes "1234".
        setText(DecimalFormat("######.##").format(currentValue))
    }

    private fun handlePrice(sequence: CharSequence?) {
        val text = sequence?.toString()
            ?: ""

        val newValue = convertToLong(text)

        this.currentValue = newValue
        if (notifyCallbacks) {
            onPriceChangedListener?.onLongChanged(newValue)
        }
    }

    fun setFilter(length: Int) {
        maxLength = length
        // Replaces the whole filter array with this single length limit.
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    private fun convertToLong(value: String): Long {
        // Non-digits are dropped first, so "12a3" gives 123. Empty text gives 0, and a digit run
        // too long for a Long also falls back to 0.
        return value.filter { it.isDigit() }.toLongOrNull() ?: 0L
    }
}
