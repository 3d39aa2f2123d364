/*
 * Money-entry field that shows a formatted price with a currency symbol while unfocused and a
 * plain editable number while focused. User typing is parsed by handlePrice into currentPrice and
 * reported to the price listener. Losing focus writes currentPrice back through formatPrice, and
 * gaining focus rewrites it as a "###,##0.00" number with the configured separator. setPrice and
 * setAmount change the value from code, but they are ignored while the field has focus unless
 * isFocusable is false. installFormats sets the separator, formatter and symbol, then resets the
 * price.
 */
package saldo.utils.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import java.text.DecimalFormat
import saldo.utils.R
import saldo.utils.entities.Amount
import saldo.utils.entities.Money
import saldo.utils.extensions.roundToDecimals
import saldo.utils.extensions.showKeyboard
import saldo.utils.extensions.toMoney
import saldo.utils.extensions.toPlainString

class AmountEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var onPriceChangedListener: OnPriceChangedListener? = null
    private var onFocusChangedCallback: OnFocusChangedCallback? = null
    /**
     * Applied as a LengthFilter, so the limit counts every character of the shown text, including
     * the symbol and separators.
     */
    private var maxLength = 12
    private var notifyCallbacks = true
    private var currentPrice = Money.ZERO
    private var amountDecimal = '.'
    /**
     * Default display formatter, replaced by installFormats; used on every programmatic set and on
     * focus loss.
     */
    private var formatPrice: (price: Money, currencySymbol: String) -> String =
        { price: Money, currencySymbol: String ->
            currencySymbol + price.dollars.roundToDecimals(2).toPlainString()
        }
    private var currencySymbol = "$"

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Only edits made while focused are parsed, so formatted text set while unfocused
                // never feeds back into currentPrice.
                if (isFocused) handlePrice(text)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            onFocusChangedCallback?.onFocusChanged(hasFocus)
            if (hasFocus) {
                showKeyboard()
                // Runs after the focus-change handling returns; its setText happens while focused,
                // so handlePrice re-parses the text into currentPrice and may notify the listener.
                post { formatInputText() }
            } else {
                // The view is no longer focused, so this setText does not reach handlePrice, and
                // currentPrice keeps the last parsed value.
                setText(formatPrice(currentPrice, currencySymbol))
            }
        }

        hint = context.getString(R.string.text_zero)
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun interface OnFocusChangedCallback {
        fun onFocusChanged(hasFocus: Boolean)
    }

    internal fun interface OnPriceChangedListener {
        fun onPriceChanged(price: Money)
    }

    fun setOnPriceChangedListener(onPriceChanged: (newPrice: Money) -> Unit) {
        onPriceChangedListener = OnPriceChangedListener { newPrice ->
            onPriceChanged(newPrice)
        }
    }

    fun setOnFocusChangedCallback(onFocusChanged: (hasFocus: Boolean) -> Unit) {
        onFocusChangedCallback = OnFocusChangedCallback { onFocusChanged(it) }
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)
    }

    fun installFormats(
        amountDecimal: Char,
        formatPrice: (price: Money, currencySymbol: String) -> String,
        currencySymbol: String
    ) {
        this.amountDecimal = amountDecimal
        this.formatPrice = formatPrice
        this.currencySymbol = currencySymbol
        // Limits typed characters to digits and the configured separator; the currency symbol only
        // appears through setText.
        keyListener = DigitsKeyListener.getInstance("0123456789$amountDecimal")
        // Goes through setPrice's focus guard, so nothing changes if the field currently has
        // focus.
        setPrice(Money(), notifyCallbacks = true)
    }

    /** Shows the current price as an editable number with the configured decimal separator. */
    private fun formatInputText() {
        // For 5 dollars the pattern gives 5.00, shown as 5,00 when amountDecimal is ','; selectAll
        // lets the next keystroke replace the whole number.
        val amount = DecimalFormat("###,##0.00").format(currentPrice.dollars)
        setText(amount.replace('.', amountDecimal))
        selectAll()
    }

    fun setPrice(price: Money?, notifyCallbacks: Boolean = true, isFocusable: Boolean = true) {
        // Keeps code from overwriting what the user is typing; passing isFocusable = false forces
        // the update.
        if (isFocusable && isFocused) return
        // handlePrice reads this flag, and during setText it only runs when the view is focused,
        // so the flag matters only when isFocusable is false; it is reset to true afterwards.
        this.notifyCallbacks = notifyCallbacks
        currentPrice = price ?: Money.ZERO
        setText(formatPrice(currentPrice, currencySymbol))
        this.notifyCallbacks = true
    }

    fun setAmount(amount: Amount?, notifyCallbacks: Boolean = true, isFocusable: Boolean = true) {
        if (isFocusable && isFocused) return
        this.notifyCallbacks = notifyCallbacks
        currentPrice = amount?.value ?: Money.ZERO
        // A null amount or currency keeps the previous symbol.
        amount?.currency?.let { currencySymbol = it.symbol }
        setText(formatPrice(currentPrice, currencySymbol))
        this.notifyCallbacks = true
    }

    private fun handlePrice(text: CharSequence?) {
        // Empty or unparseable text becomes Money.ZERO, which is still stored and reported.
        val price = text?.let { convertToPrice(it.toString()) } ?: Money.ZERO
        currentPrice = price
        if (notifyCallbacks) onPriceChangedListener?.onPriceChanged(price)
    }

    private fun convertToPrice(text: String): Money? {
        // Commas count as decimal points and only the last point is kept: "$1,234.56" becomes
        // "1.234.56", then "1234.56".
        val cleanString = text.filter { it.isDigit() || it == '.' || it == ',' }
            .replace(',', '.')

        // Only the last decimal point is kept
        val dotIndex = cleanString.lastIndexOf('.')
        val result = cleanString
            .filterIndexed { index, c -> c.isDigit() || index == dotIndex && c == '.' }

        return result.toDoubleOrNull()?.toMoney()
    }

    fun setFilter(length: Int) {
        this.maxLength = length
        // Replaces every filter on the view with this single length filter.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(this.maxLength))
    }
}
