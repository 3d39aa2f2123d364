/*
 * A row pairing a title with a DoubleEditText for decimal input, inflated through a view binding.
 * init reads the title text, hint and margin, then sets the field's decimal places and maximum
 * length. Outside the layout editor, it makes a row click focus the field and, unless the
 * handleActiveByFocus attribute is false, links the field's focus to setActive, which swaps the
 * title between its hint and no text.
 */
package saldo.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import saldo.utils.R
import saldo.utils.databinding.ViewRowWithDoubleBinding
import saldo.utils.extensions.margin
import saldo.utils.extensions.setOnSafeClickListener

class OneLineRowWithDouble  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayoutCompat(context, attrs, defStyle) {

    /**
     * The binding inflates and attaches the layout as a property initializer declared before init,
     * so it runs first and the findViewById calls below can find the children.
     */
    private val binding: ViewRowWithDoubleBinding =
        ViewRowWithDoubleBinding.inflate(LayoutInflater.from(context), this, true)

    private val tvTitle: TextView
    private val etDouble: DoubleEditText

    init {

        tvTitle = findViewById(R.id.tvTitle)
        etDouble = findViewById(R.id.etDouble)

        val a = context.obtainStyledAttributes(attrs, R.styleable.OneLineRowWithDouble)
        a.getString(R.styleable.OneLineRowWithDouble_text)?.let {
            tvTitle.text = it
        }
        a.getString(R.styleable.OneLineRowWithDouble_hint)?.let {
            tvTitle.hint = it
        }
        a.getDimension(R.styleable.OneLineRowWithDouble_overrideMarginStart, -1f).takeIf { it >= 0 }?.let {
            tvTitle.margin(it)
        }

        // The defaults are 2 decimal places and a maximum length of 10, and both are passed to
        // setFilter together.
        val decimalPlaces = a.getInt(R.styleable.OneLineRowWithDouble_decimalPlacesNum, 2)
        val maxLength = a.getInt(R.styleable.OneLineRowWithDouble_android_maxLength, 10)
        doubleView.setFilter(decimalPlaces, maxLength)

        // Unlike the amount row, this wiring does not depend on the enabled state, only on not
        // running in the layout editor.
        if (!isInEditMode) {
            val handleActiveByFocus = a.getBoolean(R.styleable.OneLineRowWithDouble_handleActiveByFocus, true)
            if (handleActiveByFocus) {
                doubleView.setOnFocusChangedCallback { isActive ->
                    setActive(isActive)
                }
            }
            setOnSafeClickListener {
                doubleView.requestFocus()
            }
        }

        a.recycle()
    }

    /**
     * Active shows the hint as the title text; inactive clears the text so the hint displays
     * instead.
     */
    fun setActive(active: Boolean) {
        if (active) {
            tvTitle.text = tvTitle.hint
        } else if (!active) {
            tvTitle.text = null
        }
    }

    /**
     * Exposes the decimal field itself for callers to read and configure.
     */
    val doubleView get() = etDouble

}
