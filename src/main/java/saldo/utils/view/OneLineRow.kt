/*
 * A single-line row with an optional icon, a main text, a badge and a trailing text, configured
 * first from XML attributes and later through setters. init inflates the layout, caches the four
 * child views and applies most attributes only when they are present, so layout defaults remain
 * for anything not set. The main text is read through text and written through the setText
 * overloads, while endText and endHint wrap the trailing text view. setEnabled dims and disables
 * each direct child before updating the row itself.
 */
package saldo.utils.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import saldo.utils.R
import saldo.utils.extensions.margin
import saldo.utils.extensions.setActiveFlag
import saldo.utils.extensions.visible

class OneLineRow  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayoutCompat(context, attrs, defStyle) {

    private val ivIcon: ImageView
    private val tvMerchant: TextView
    private val badge: View
    private val tvEndText: TextView

    init {
        inflate(context, R.layout.view_one_line_row, this)
        ivIcon = findViewById(R.id.ivIcon)
        tvMerchant = findViewById(R.id.tvMerchant)
        badge = findViewById(R.id.badge)
        tvEndText = findViewById(R.id.tvEndText)

        val a = context.obtainStyledAttributes(attrs, R.styleable.OneLineRow)
        // getDrawable returns null when the icon attribute is missing, which clears any drawable
        // the layout gave the icon.
        ivIcon.setImageDrawable(a.getDrawable(R.styleable.OneLineRow_icon))
        // Text and hint are assigned only when present, so otherwise the layout's own values stay.
        a.getString(R.styleable.OneLineRow_text)?.let {tvMerchant.text = it }
        a.getString(R.styleable.OneLineRow_hint)?.let {tvMerchant.hint = it }
        // Without the attribute the layout's own icon tint stays.
        a.getColor(R.styleable.OneLineRow_iconColor, Color.WHITE).let { color ->
            if (a.hasValue(R.styleable.OneLineRow_iconColor)) {
                ivIcon.imageTintList = ColorStateList.valueOf(color)
            }
        }

        // Same rule as the icon tint: only a text color given in XML is applied.
        a.getColor(R.styleable.OneLineRow_textColor, Color.WHITE).let { color ->
            if (a.hasValue(R.styleable.OneLineRow_textColor)) {
                tvMerchant.setTextColor(color)
            }
        }

        // The icon is shown unless showIcon is false, and GONE also removes its space from the
        // row.
        val showIcon = a.getBoolean(R.styleable.OneLineRow_showIcon, true)
        ivIcon.setVisibility(if (showIcon) VISIBLE else GONE)

        // -1 marks the attribute as absent. Any dimension of 0 or more, already converted to
        // pixels by getDimension, is passed to the main text's margin, so an explicit 0 is still
        // applied.
        a.getDimension(R.styleable.OneLineRow_overrideMarginStart, -1f).takeIf { it >= 0 }?.let {
            tvMerchant.margin(it)
        }
        a.recycle()
    }

    /**
     * Unlike the endText property setter, this also makes the trailing text visible, even when
     * text is null. Nothing in this class hides it again.
     */
    fun setEndText(text: CharSequence?) {
        endText = text?.toString()
        tvEndText.visibility = VISIBLE
    }

    /**
     * Reads the trailing view's text back as a String. Setting it leaves the view's visibility
     * unchanged.
     */
    var endText : String?
        get() = tvEndText.text?.toString()
        set(value) {
            tvEndText.text = value
        }

    var endHint : String?
        get() = tvEndText.hint?.toString()
        set(value) {
            tvEndText.hint = value
        }

    /**
     * Read-only access to the main text; it is written only through the setText overloads.
     */
    val text: CharSequence?
        get() = tvMerchant.text

    fun setText(@StringRes text: Int) {
        tvMerchant.setText(text)
    }

    fun setText(text: CharSequence?) {
        tvMerchant.text = text
    }

    fun setHint(@StringRes text: Int) {
        tvMerchant.setHint(text)
    }

    /**
     * Hides the badge with GONE, so it takes no space while hidden. setBadgeVisibility below goes
     * through the visible extension instead.
     */
    fun badgeVisibility(isVisible: Boolean) {
        badge.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Delegates the active look of the main text to setActiveFlag; the row itself keeps no active
     * state.
     */
    fun setActive(isActive: Boolean) {
        tvMerchant.setActiveFlag(isActive)
    }

    /**
     * A disabled row sets each direct child to alpha 0.4, and an enabled row sets it back to 1.
     * Only direct children get isEnabled, while nested views are dimmed visually through their
     * parent's alpha.
     */
    override fun setEnabled(enabled: Boolean) {
        val alpha = if (enabled) 1f else 0.4f
        repeat(childCount) { index ->
            val child = getChildAt(index)
            child?.alpha = alpha
            child?.isEnabled = enabled
        }
        // The row's own enabled state is updated after its children.
        super.setEnabled(enabled)
    }

    fun setBadgeVisibility(visible: Boolean) {
        badge.visible(visible)
    }

}
