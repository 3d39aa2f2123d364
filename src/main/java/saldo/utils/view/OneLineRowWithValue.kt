/*
 * Builds a row from an inflated layout with an optional icon, a title and a value text, set from
 * XML attributes at construction and changeable later through setters. Child views are not kept in
 * fields; each setter looks its view up by id on every call. The setText and setHint overloads
 * write to the title view, while setValue and setHintValue write to the value view. Turning the
 * row off through setEnabled also fades every child, so a disabled row looks dimmed as well as
 * being unresponsive.
 */
package saldo.utils.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import saldo.utils.R
import saldo.utils.extensions.margin

class OneLineRowWithValue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    init {
        // Inflate the layout for the custom view.
        inflate(context, R.layout.view_row_with_value, this)

        // Retrieve custom attributes and apply them.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OneLineRowWithValue)

        // Set the icon and its color.
        val iconDrawable = typedArray.getDrawable(R.styleable.OneLineRowWithValue_icon)
        findViewById<ImageView>(R.id.ivIcon)?.apply {
            setImageDrawable(iconDrawable)
            // When no icon attribute is given, the icon is GONE, so it takes no space in the row.
            visibility = if (iconDrawable != null) View.VISIBLE else View.GONE
        }

        // The white default is only a fallback for getColor; the tint is applied below only when
        // the attribute is present.
        val iconTint = typedArray.getColor(R.styleable.OneLineRowWithValue_iconColor, Color.WHITE)
        // Without iconColor the drawable keeps its own colors.
        if (typedArray.hasValue(R.styleable.OneLineRowWithValue_iconColor)) {
            findViewById<ImageView>(R.id.ivIcon)?.imageTintList = ColorStateList.valueOf(iconTint)
        }

        // Set text, value, and hints.
        typedArray.getString(R.styleable.OneLineRowWithValue_text)?.let {
            findViewById<TextView>(R.id.tvTitle)?.text = it
        }

        typedArray.getString(R.styleable.OneLineRowWithValue_value)?.let {
            findViewById<TextView>(R.id.tvValue)?.text = it
        }

        typedArray.getString(R.styleable.OneLineRowWithValue_hint)?.let {
            findViewById<TextView>(R.id.tvTitle)?.hint = it
        }

        typedArray.getString(R.styleable.OneLineRowWithValue_valueHint)?.let {
            findViewById<TextView>(R.id.tvValue)?.hint = it
        }

        // Override margins if attributes are set.
        val textMarginStartOverride =
            typedArray.getDimension(R.styleable.OneLineRowWithValue_overrideMarginStart, -1f)
        // A -1f result means the attribute is unset; any set value, including 0dp, replaces the
        // title's start margin.
        if (textMarginStartOverride >= 0) {
            findViewById<TextView>(R.id.tvTitle).margin(left = textMarginStartOverride)
        }

        val valueMarginEndOverride =
            typedArray.getDimension(R.styleable.OneLineRowWithValue_overrideMarginEnd, -1f)
        // Uses the same -1f unset marker, applied to the value text's end margin, so a value of
        // 0dp removes that margin.
        if (valueMarginEndOverride >= 0) {
            findViewById<TextView>(R.id.tvValue)?.margin(right = valueMarginEndOverride)
        }

        // Set the selectable background if enabled.
        if (typedArray.getBoolean(R.styleable.OneLineRowWithValue_selectableBackground, true)) {
            // The selectable background is on by default. It resolves the theme's
            // selectableItemBackground to its resource id, so the row shows the theme's pressed
            // feedback unless selectableBackground is false.
            val typedValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            setBackgroundResource(typedValue.resourceId)
        }

        // Released only after the last attribute read, because a recycled typed array must not be
        // read again.
        typedArray.recycle()
    }

    /**
     * The SpannableString overload keeps any styling spans on the title text.
     */
    fun setText(text: SpannableString) {
        findViewById<TextView>(R.id.tvTitle)?.text = text
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.tvTitle)?.text = text
    }

    fun setText(@StringRes resId: Int) {
        findViewById<TextView>(R.id.tvTitle)?.setText(resId)
    }

    /**
     * The title hint is shown only while the title text is empty.
     */
    fun setHint(hint: SpannableString) {
        findViewById<TextView>(R.id.tvTitle)?.hint = hint
    }

    fun setHint(hint: String) {
        findViewById<TextView>(R.id.tvTitle)?.hint = hint
    }

    fun setHint(@StringRes resId: Int) {
        findViewById<TextView>(R.id.tvTitle)?.setHint(resId)
    }

    /**
     * Writes the value text, which is separate from the title.
     */
    fun setValue(value: String) {
        findViewById<TextView>(R.id.tvValue)?.text = value
    }

    fun setValue(@StringRes resId: Int) {
        findViewById<TextView>(R.id.tvValue)?.setText(resId)
    }

    /**
     * The value hint is shown while the value text is empty.
     */
    fun setHintValue(hint: String) {
        findViewById<TextView>(R.id.tvValue)?.hint = hint
    }

    fun setHintValue(@StringRes resId: Int) {
        findViewById<TextView>(R.id.tvValue)?.setHint(resId)
    }

    /**
     * Example: with enabled set to false, each child gets alpha 0.4 and is disabled. With true,
     * each child goes back to alpha 1 and is enabled. The row's own state is then set by the
     * superclass call.
     */
    override fun setEnabled(enabled: Boolean) {
        val alpha: Float = if (enabled) 1f else 0.4f

        // Set alpha and enabled state for all child views.
        for (i in 0..childCount) {
            getChildAt(i)?.apply {
                this.alpha = alpha
                this.isEnabled = enabled
            }
        }

        super.setEnabled(enabled)
    }
}
