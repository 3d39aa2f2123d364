/*
 * Money input row: an edit text for the amount, a currency label and a hint label, with focus
 * shown on the background. setupView wires the focus background and tap handling during
 * construction. setMoney writes a formatted number into the field with the change watcher
 * detached, and setMoneyChangedListener installs the one watcher that parses typed text back to a
 * Double. Both paths switch the currency label to the theme's secondary color when the field is
 * empty and to the primary color otherwise.
 */
package com.braterel.design.view

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.braterel.design.Extensions
import com.braterel.design.R
import java.math.BigDecimal
import java.text.DecimalFormat

@Deprecated("Temp quick solution for FinApp")
class FilterMoneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseRowsLayout(context, attrs, defStyleAttr) {

    override val attributesRes: IntArray
        get() = R.styleable.BaseRowsLayout_FilterMoney

    override fun getViewId(attributes: TypedArray): Int {
        return R.layout.design_view_filter_money
    }

    /**
     * Runs from BaseRowsLayout's init, before this class's own properties such as moneyFormatter
     * and changeMoneyWatcher are initialized. The "0" value hint is replaced later if the
     * valueHint attribute is set.
     */
    override fun setupView(context: Context, attributes: TypedArray) {
        super.setupView(context, attributes)

        setHintValue("0")
        findViewById<AppCompatTextView>(R.id.hintView)?.text = attributes.getString(R.styleable.BaseRowsLayout_FilterMoney_hint)

        findViewById<AppCompatEditText>(R.id.valueView).setOnFocusChangeListener { _, hasFocus ->
            findViewById<View?>(R.id.root)?.setBackgroundResource(if (hasFocus) R.drawable.bg_design_input_field_focused else R.drawable.bg_design_input_field_normal)
        }

        // Tapping the row focuses the field, puts the cursor at the end (0 when the text is null)
        // and asks for the soft keyboard.
        setOnClickListener {
            val editText = findViewById<AppCompatEditText?>(R.id.valueView)
            editText?.run {
                requestFocus()
                setSelection(text?.length ?: 0)

                val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        // A long tap selects the whole text instead; returning true consumes the event so the
        // click listener does not also run.
        setOnLongClickListener {
            val editText = findViewById<AppCompatEditText?>(R.id.valueView)
            editText?.run {
                requestFocus()
                setSelection(0, text?.length ?: 0)

                val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
            true
        }
    }

    fun setCurrencySymbol(symbol: String) {
        findViewById<AppCompatTextView?>(R.id.currencyView)?.text = symbol
    }

    /**
     * Goes through Double.toString and BigDecimal, so 1500.0 becomes "1500.0", strips to 1.5E+3
     * and prints as "1500"; at most ten fraction digits are kept, with '.' as separator and no
     * grouping. A null input gives null, which clears the field.
     */
    private var moneyFormatter = { value: Double? ->
        val number = value?.toString()?.let { BigDecimal(it) }
        if (number != null) {
            val format = DecimalFormat("0.##########")
            val formatSymbols = format.decimalFormatSymbols
            format.isGroupingUsed = false
            formatSymbols.decimalSeparator = '.'
            formatSymbols.groupingSeparator = ' '
            format.decimalFormatSymbols = formatSymbols
            format.format(number.stripTrailingZeros())
        } else {
            null
        }
    }

    fun setMoney(money: Double?) {
        val formatted = moneyFormatter(money)
        findViewById<AppCompatEditText?>(R.id.valueView)?.run {
            // Detaching the watcher keeps this programmatic setText from reaching the
            // money-changed callback; the same watcher is reattached afterwards.
            removeTextChangedListener(changeMoneyWatcher)
            setText(formatted)
            changeMoneyWatcher?.let { addTextChangedListener(it) }
        }
        findViewById<AppCompatTextView?>(R.id.currencyView)?.run {
            if (formatted.isNullOrEmpty()) {
                setTextColor(with(Extensions) { this@FilterMoneyView.context.getThemeColor(R.attr.designColorTextSecondary) })
            } else {
                setTextColor(with(Extensions) { this@FilterMoneyView.context.getThemeColor(R.attr.designColorTextPrimary) })
            }
        }
    }

    private var changeMoneyWatcher: TextWatcher? = null

    fun setMoneyChangedListener(onMoneyChanged: (Double?) -> Unit) {
        val view = findViewById<AppCompatTextView>(R.id.currencyView)
        findViewById<AppCompatEditText?>(R.id.valueView)?.run {
            // Replaces any previous watcher, so only the latest callback is active.
            removeTextChangedListener(changeMoneyWatcher)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Trims the text and turns a comma into a dot before parsing, so "12,5" gives
                    // 12.5; empty or unparseable text passes null to the callback.
                    val formatted = s.toString().trim().replace(",", ".")
                    if (formatted.isEmpty()) {
                        view.setTextColor(with(Extensions) { this@FilterMoneyView.context.getThemeColor(R.attr.designColorTextSecondary) })
                    } else {
                        view.setTextColor(with(Extensions) { this@FilterMoneyView.context.getThemeColor(R.attr.designColorTextPrimary) })
                    }
                    onMoneyChanged(formatted.toDoubleOrNull())
                }
                override fun afterTextChanged(s: Editable?) {}
            }
            addTextChangedListener(watcher)
            changeMoneyWatcher = watcher
        }
    }

    fun doWithValue(action: (View) -> Unit) {
        findViewById<AppCompatEditText?>(R.id.valueView)?.run(action)
    }
}
