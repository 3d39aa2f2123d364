/*
 * Edits a money amount in two modes chosen by focus. While focused, the field holds plain digits
 * with one decimal separator, and each text change is parsed into currentPrice and reported to the
 * price listener. When unfocused, it shows currentPrice rendered by the installed BaseFormatPrice
 * with the currency symbol. installAmountFormat must run before installPriceFormat, because the
 * key listener reads the decimal separator at that point. setPrice uses the notifyCallbacks flag
 * to change the text without reporting it.
 */
package saldo.utils.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import saldo.utils.R
import saldo.utils.entities.AmountFormat
import saldo.utils.entities.Currency
import saldo.utils.entities.Money
import saldo.utils.extensions.showKeyboard
import saldo.utils.extensions.toMoney
import saldo.utils.formatter.BaseFormatPrice

class PriceEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * Read by handlePrice. setPrice clears it only around its own setText and puts it back to true
     * on every path after setting it.
     */
    private var notifyCallbacks = true
    private var currentPrice: Money = Money.ZERO
    private var currency: Currency? = null

    private var amountFormat: AmountFormat = AmountFormat('.', ' ')

    private var formatPrice: BaseFormatPrice? = null
    /**
     * Built on first use from the amountFormat current at that moment, so later
     * installAmountFormat calls do not change its separators. For example, 1234.5 becomes
     * "1234.50", because the pattern has no grouping.
     */
    private val decimalFormat: DecimalFormat by lazy {
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        symbols.decimalSeparator = amountFormat.decimal
        symbols.groupingSeparator = amountFormat.group
        DecimalFormat("#.00", symbols)
    }

    private var onPriceChangedListener: OnPriceChangedListener? = null
    private var onFocusChangedCallback: OnFocusChangedCallback? = null

    init {
        addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only focused editing is parsed, so formatted text set while unfocused never
                // reaches handlePrice.
                if (isFocused) {
                    this@PriceEditText.handlePrice(s)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Consumes long presses, so the default long-click handling does not run.
        setOnLongClickListener { return@setOnLongClickListener true }
        // Set through super, so the override below is bypassed here, and a listener passed to that
        // override replaces this one.
        super.setOnFocusChangeListener { _, hasFocus ->
            onFocusChangedCallback?.onFocusChanged(hasFocus)
            val formatPrice = formatPrice ?: return@setOnFocusChangeListener

            // The raw text is set while focused, so handlePrice reparses it and notifies the
            // listener. selectAll then lets the first keystroke replace the whole value.
            if (hasFocus) {
                filters = arrayOf(DigitsInputFilter())
                showKeyboard()
                setText(if (currentPrice != Money.ZERO) {
                    decimalFormat.format(currentPrice.dollars)
                } else "")
                selectAll()
            } else {
                // The formatted text set here is not parsed back, because the field no longer has
                // focus.
                filters = emptyArray<InputFilter>()
                setText(if (currentPrice != Money.ZERO) formatPrice.format(currentPrice, currency?.symbol) else "")
            }
        }
    }

    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)
    }

    fun setOnPriceChangedListener(onPriceChanged: (price: Money) -> Unit) {
        onPriceChangedListener = object : OnPriceChangedListener {
            override fun onPriceChanged(price: Money) {
                onPriceChanged(price)
            }
        }
    }

    fun setOnFocusChangedCallback(onFocusChanged: (hasFocus: Boolean) -> Unit) {
        onFocusChangedCallback = object : OnFocusChangedCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                onFocusChanged(hasFocus)
            }
        }
    }

    fun installAmountFormat(amountFormat: AmountFormat) {
        this.amountFormat = amountFormat
    }

    fun installPriceFormat(price: Money = Money.ZERO, formatPrice: BaseFormatPrice) {
        this.formatPrice = formatPrice

        // Accepts only digits and the decimal separator current at this call.
        keyListener = DigitsKeyListener.getInstance("0123456789" + amountFormat.decimal)
        hint = formatPrice.format(Money.ZERO, currency?.symbol)
        // Without a price given here, a price set before the format is kept and shown.
        setPrice(if (price != Money.ZERO) price else currentPrice)
    }

    fun setCurrency(currency: Currency?) {
        this.currency = currency
        hint = this.formatPrice?.format(Money.ZERO, this.currency?.symbol)
    }

    fun setPrice(price: Money?, notifyCallbacks: Boolean = true, isFocusable: Boolean = true) {
        // Ignored while the user is editing, unless isFocusable is false. In that case the setText
        // below is parsed by handlePrice, which honours notifyCallbacks.
        if (isFocusable && isFocused)
            return
        this.notifyCallbacks = notifyCallbacks

        this.currentPrice = price ?: Money.ZERO

        // With no format installed, the price is stored but not shown until installPriceFormat
        // displays it.
        val formatPrice = this.formatPrice ?: run {
            this.notifyCallbacks = true
            return
        }
        // A zero or null price shows an empty field, as on focus loss.
        setText(if (currentPrice != Money.ZERO) formatPrice.format(currentPrice, currency?.symbol) else "")

        this.notifyCallbacks = true
    }

    private fun handlePrice(charSequence: CharSequence?) {
        // Empty or unparseable text yields Money.ZERO.
        val price = charSequence?.let { convertToPrice("$it") } ?: Money.ZERO
        currentPrice = price
        if (notifyCallbacks) {
            onPriceChangedListener?.onPriceChanged(price)
        }
    }

    // Keeps only digits and the last separator, treating ',' as '.'
    private fun convertToPrice(priceText: String): Money? {
        var dotted = priceText.filter { it.isDigit() || it == '.' || it == ',' }
        dotted = dotted.replace(',', '.')
        // Example: "1,234.5" becomes "1.234.5". The last '.' is at index 5, so only that one
        // survives and "1234.5" is parsed.
        val lastIndex = dotted.lastIndexOf('.')
        return dotted.filterIndexed { index, c ->
            c.isDigit() || index == lastIndex && c == '.'
        }.toDoubleOrNull()?.toMoney()
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ENDCALL) {
            // Back or end-call clears focus, which switches the field to its formatted display.
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    private interface OnPriceChangedListener {
        fun onPriceChanged(price: Money)
    }

    interface OnFocusChangedCallback {
        fun onFocusChanged(hasFocus: Boolean)
    }
}
