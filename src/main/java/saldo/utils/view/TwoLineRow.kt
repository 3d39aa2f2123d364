/*
 * Builds a row with an optional icon and badge, a primary line, an optional secondary line and
 * trailing end text, all inflated from one layout. The string properties read and write the child
 * text views directly, and the setX(CharSequence) methods convert their argument and forward it to
 * those properties. The init block applies XML attributes through the same properties. Because
 * later steps in init can override earlier ones, showIcon decides icon visibility after setIcon
 * has run. Disabling the row dims and disables each child.
 */
package saldo.utils.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import saldo.utils.R
import saldo.utils.extensions.visible

class TwoLineRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    val ivIcon: ImageView
    val badge: ImageView
    val tvPrimaryText: TextView
    val tvSecondaryText: TextView
    val tvEndText: TextView

    var text: String?
        get() = tvPrimaryText.text?.toString()
        set(value) {
            tvPrimaryText.text = value
        }

    var hint: String?
        get() = tvPrimaryText.hint?.toString()
        set(value) {
            tvPrimaryText.hint = value
        }

    var secondaryText: String?
        get() = tvSecondaryText.text?.toString()
        set(value) {
            tvSecondaryText.text = value
        }

    var secondaryHint: String?
        get() = tvSecondaryText.hint?.toString()
        set(value) {
            tvSecondaryText.hint = value
        }

    var secondaryVisible: Boolean
        get() = tvSecondaryText.isVisible
        set(visible) {
            tvSecondaryText.visible(visible)
            // With the secondary line hidden, the primary text may wrap onto two lines and fill
            // the space the second line would use; with it shown, the primary text is kept to one
            // line.
            tvPrimaryText.maxLines = if (visible) 1 else 2
        }

    var endText: String?
        get() = tvEndText.text?.toString()
        set(value) {
            tvEndText.text = value
        }

    var endHint: String?
        get() = tvEndText.hint?.toString()
        set(value) {
            tvEndText.hint = value
        }

    fun setText(value: CharSequence?) {
        text = value?.toString()
    }

    fun setHint(value: CharSequence?) {
        hint = value?.toString()
    }

    fun setSecondaryText(value: CharSequence?) {
        secondaryText = value?.toString()
    }

    fun setSecondaryHint(value: CharSequence?) {
        secondaryHint = value?.toString()
    }

    /**
     * Unlike the endText property, these setters also make the end text view visible, so assigning
     * the property alone leaves a hidden view hidden.
     */
    fun setEndText(value: CharSequence?) {
        endText = value?.toString()
        tvEndText.isVisible = true
    }

    fun setEndHint(value: CharSequence?) {
        endHint = value?.toString()
        tvEndText.isVisible = true
    }

    /**
     * T is unconstrained, so the type is checked at run time: an Int is taken as a drawable
     * resource id, and any other non-null type besides Drawable and Bitmap throws. Passing null
     * hides the icon with GONE but leaves the previous image in place.
     */
    fun <T> setIcon(icon: T) {
        ivIcon.isVisible = icon != null
        when (icon) {
            null -> {
                //do nothing
            }
            is Int -> {
                ivIcon.setImageResource(icon)
            }
            is Drawable -> {
                ivIcon.setImageDrawable(icon)
            }
            is Bitmap -> {
                ivIcon.setImageBitmap(icon)
            }
            else -> {
                throw RuntimeException("icon class is unsupported: $icon")
            }
        }
    }

    fun setIconVisibility(visible: Boolean) {
        // INVISIBLE keeps the icon's space in the layout, unlike setIcon(null) and showIcon, which
        // remove it.
        ivIcon.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setIconColor(@ColorInt color: Int) {
        ivIcon.setColorFilter(color)
    }

    fun setBadgeVisibility(visible: Boolean) {
        badge.visible(visible)
    }

    override fun setEnabled(enabled: Boolean) {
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

    init {
        inflate(context, R.layout.view_two_line_row, this)
        ivIcon = findViewById(R.id.ivIcon)
        badge = findViewById(R.id.badge)
        tvPrimaryText = findViewById(R.id.tvPrimaryText)
        tvSecondaryText = findViewById(R.id.tvSecondaryText)
        tvEndText = findViewById(R.id.tvEndText)
        val a = context.obtainStyledAttributes(attrs, R.styleable.TwoLineRow)
        ivIcon.setImageDrawable(a.getDrawable(R.styleable.TwoLineRow_icon))
        // These properties have no backing field and only forward to the child views; they are
        // declared above this block.
        text = a.getString(R.styleable.TwoLineRow_text)
        // Each absent attribute yields null, so these assignments, like the text one above, clear
        // any text the inflated layout declared.
        hint = a.getString(R.styleable.TwoLineRow_hint)
        secondaryText = a.getString(R.styleable.TwoLineRow_secondaryText)
        secondaryHint = a.getString(R.styleable.TwoLineRow_secondaryHint)
        endText = a.getString(R.styleable.TwoLineRow_endText)
        endHint = a.getString(R.styleable.TwoLineRow_endHint)
        val endBias = a.getFloat(R.styleable.TwoLineRow_endVerticalBias, 0.5F)
        // The bias only takes effect when the end text sits in a ConstraintLayout; the default 0.5
        // centres it vertically, 0 pins it to the top and 1 to the bottom.
        if (tvEndText.layoutParams is ConstraintLayout.LayoutParams) {
            (tvEndText.layoutParams as ConstraintLayout.LayoutParams).verticalBias = endBias
        }

        val icon = a.getResourceId(R.styleable.TwoLineRow_icon, -1)
        // -1 means the attribute holds no resource id; otherwise setIcon reloads the same resource
        // and marks the icon visible, which the showIcon step below may undo.
        if (icon != -1) {
            setIcon(icon)
        }

        // A tint is applied only when the attribute is set.
        val iconColor = a.getColor(R.styleable.TwoLineRow_iconColor, -1)
        if (a.hasValue(R.styleable.TwoLineRow_iconColor)) {
            ivIcon.imageTintList = ColorStateList.valueOf(iconColor)
        }

        val showIcon = a.getBoolean(R.styleable.TwoLineRow_showIcon, true)
        ivIcon.isVisible = showIcon
        // Applied through the property so the primary text's line limit follows the secondary
        // line's visibility.
        secondaryVisible = a.getBoolean(R.styleable.TwoLineRow_secondaryVisible, true)
        a.recycle()
    }
}
