/*
 * Builds a horizontal title-and-value row from a layout resource. It fills the two text views from
 * XML attributes once, at construction. Afterwards each setter forwards text or a hint to exactly
 * one child. Disabling the row dims and disables its children before the container itself is
 * updated.
 */
package saldo.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import saldo.utils.R
import saldo.utils.extensions.margin

class RowWithTotals @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val tvValue: TextView

    init {
        inflate(context, R.layout.view_row_with_totals, this)
        tvTitle = findViewById(R.id.tvTitle)
        tvValue = findViewById(R.id.tvValue)
        // Text and hint attributes are applied only when present, so any text set in the inflated
        // layout survives when the XML omits them.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RowWithTotals)
        a.getString(R.styleable.RowWithTotals_text)?.apply { tvTitle.text = this }
        a.getString(R.styleable.RowWithTotals_value)?.apply { tvValue.text = this }
        a.getString(R.styleable.RowWithTotals_hint)?.apply { tvTitle.hint = this }
        a.getString(R.styleable.RowWithTotals_valueHint)?.apply { tvValue.hint = this }
        // -1 marks an absent attribute, so any declared dimension of zero or more, in pixels, is
        // passed on; a declared 0 is not ignored.
        a.getDimension(R.styleable.RowWithTotals_overrideMarginEnd, -1f).apply {
            if (this >= 0) {
                tvValue.margin(right = this)
            }
        }
        a.getDimension(R.styleable.RowWithTotals_overrideMarginStart, -1f).apply {
            if (this >= 0) {
                tvTitle.margin(left = this)
            }
        }
        a.recycle()
    }

    fun setText(value: String?) {
        tvTitle.text = value
    }

    fun setText(value: Int) {
        tvTitle.setText(value)
    }

    fun setHint(value: String?) {
        tvTitle.hint = value
    }

    fun setHint(value: Int) {
        tvTitle.setHint(value)
    }

    fun setValue(value: String?) {
        tvValue.text = value
    }

    fun setValue(value: Int) {
        tvValue.setText(value)
    }

    fun setHintValue(value: String?) {
        tvValue.hint = value
    }

    fun setHintValue(value: Int) {
        tvValue.setHint(value)
    }

    override fun setEnabled(enabled: Boolean) {
        // Children are drawn at 40% opacity as well as being disabled, so the row visibly reads as
        // inactive.
        val alpha = if (enabled) 1.0f else 0.4f
        val childCount = childCount
        for (i in 0..childCount) {
            getChildAt(i)?.apply {
                this.alpha = alpha
                isEnabled = enabled
            }
        }
        super.setEnabled(enabled)
    }

}
