/*
 * A FrameLayout that inflates a menu-row layout into itself, fills its title, subtitle, value,
 * icon, badge and chevron from XML attributes, and offers setters to change them later. Child
 * views are found lazily by id, so they resolve only after the inflate in init has added them.
 * Init reads the styled attributes, inflates, runs setupView and then recycles the TypedArray.
 * setupView ends by calling setupRoot, which picks the row height from whether a subtitle was
 * given and sizes the two side spacer views from the padding mode.
 */
package com.braterel.design.components.rows

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import com.braterel.core.extensions.getThemeColor
import com.braterel.design.Extensions.getColorOrNull
import com.braterel.design.Extensions.getRowPadding
import com.braterel.design.R
import com.braterel.design.components.common.RowPadding

class DesignRowMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each lazy lookup runs on first access and caches the result; touching any of these before
     * inflate would cache null and fail later.
     */
    private val root by lazy {
        findViewById<View>(
            R.id.root
        )
    }
    private val viewPaddingStart by lazy {
        findViewById<View>(
            R.id.viewPaddingStart
        )
    }
    private val viewPaddingEnd by lazy {
        findViewById<View>(
            R.id.viewPaddingEnd
        )
    }
    private val titleView by lazy {
        findViewById<AppCompatTextView>(
            R.id.titleView
        )
    }
    private val subtitleView by lazy {
        findViewById<AppCompatTextView>(
            R.id.subtitleView
        )
    }
    private val valueView by lazy {
        findViewById<AppCompatTextView>(
            R.id.valueView
        )
    }
    private val valueUnderlineView by lazy {
        findViewById<View>(
            R.id.valueUnderlineView
        )
    }
    private val iconView by lazy {
        findViewById<AppCompatImageView>(
            R.id.iconView
        )
    }
    private val badgeView by lazy {
        findViewById<AppCompatImageView>(
            R.id.badgeView
        )
    }
    private val chevronView by lazy {
        findViewById<AppCompatImageView>(
            R.id.chevronView
        )
    }

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.DesignRowMenu
        ).apply {
            // Inflating with this view as root attaches the layout's children here; it must come
            // before setupView, whose lazy lookups need those children.
            inflate(
                context,
                R.layout.design_row_menu,
                this@DesignRowMenu
            )
            setupView(this)
            // Recycle only after setupView returns, since setupRoot still reads padding attributes
            // from the same TypedArray.
            recycle()
        }
    }

    private fun setupView(attributes: TypedArray) {
        attributes.apply {
            // region icon
            getDrawable(R.styleable.DesignRowMenu_icon).let { iconDrawable ->
                val iconTint = getColor(
                    R.styleable.DesignRowMenu_iconTint,
                    context.getThemeColor(R.attr.designColorIconAccent)
                )

                // With no icon drawable the icon is GONE; otherwise it is tinted with iconTint,
                // which falls back to the theme's designColorIconAccent, unless ignoreIconTint is
                // true.
                iconView.apply {
                    visibility = if (iconDrawable != null) VISIBLE else GONE
                    setImageDrawable(iconDrawable)
                    if (!getBoolean(R.styleable.DesignRowMenu_ignoreIconTint, false)) {
                        setColorFilter(iconTint)
                    }
                }
            }
            // endregion icon

            // region title
            val title = getString(R.styleable.DesignRowMenu_title)
            // When this yields null, setTextColor is skipped and the title keeps the color set in
            // the layout; the same pattern is used for every optional color below.
            val titleColor = getColorOrNull(R.styleable.DesignRowMenu_titleColor)
            titleView.apply {
                text = title
                titleColor?.run { setTextColor(this) }
            }
            // endregion title

            // region subtitle
            val subtitle = getString(R.styleable.DesignRowMenu_subtitle)
            val subtitleColor = getColorOrNull(R.styleable.DesignRowMenu_subtitleColor)
            subtitleView.apply {
                // A missing subtitle hides its view, and the same null check later picks the
                // one-line row height.
                visibility = if (subtitle != null) VISIBLE else GONE
                text = subtitle
                subtitleColor?.run { setTextColor(this) }
            }
            // endregion subtitle

            // region badge
            val badgeIcon = getDrawable(R.styleable.DesignRowMenu_badge)
            val badgeTint = getColorOrNull(R.styleable.DesignRowMenu_badgeTint)
            badgeView.apply {
                visibility = if (badgeIcon != null) VISIBLE else GONE
                setImageDrawable(badgeIcon)
                badgeTint?.run { setColorFilter(this) }
            }
            // endregion badge

            // region value
            val value = getString(R.styleable.DesignRowMenu_value)
            val valueColor = getColorOrNull(R.styleable.DesignRowMenu_valueColor)
            val valueUnderline = getBoolean(R.styleable.DesignRowMenu_valueUnderline, false)
            valueView.apply {
                text = value
                // The underline is shown from its own flag, independent of whether a value string
                // was set.
                valueUnderlineView.visibility = if (valueUnderline) VISIBLE else GONE
                valueColor?.run { setTextColor(this) }
            }
            // endregion value

            // region chevron
            val showChevron = getBoolean(R.styleable.DesignRowMenu_chevron, false)
            val chevronTint = getColorOrNull(R.styleable.DesignRowMenu_chevronTint)
            chevronView.apply {
                visibility = if (showChevron) VISIBLE else GONE
                chevronTint?.run { setColorFilter(this) }
            }
            // endregion chevron

            setupRoot(this, subtitle != null)
        }
    }

    /**
     * Runs once from setupView; isTwoLines is true only when the subtitle attribute was present.
     */
    private fun setupRoot(attributes: TypedArray, isTwoLines: Boolean) {
        val rowPadding = attributes.getRowPadding(R.styleable.DesignRowMenu_row_padding)
        // Pair.first is the start spacer width and Pair.second the end spacer width. CUSTOM reads
        // paddingStart and paddingEnd with getDimensionPixelSizeOrThrow, so a CUSTOM row without
        // both attributes throws during construction.
        val padding = when (rowPadding) {
            RowPadding.FULL_WIDTH -> Pair(
                resources.getDimensionPixelSize(R.dimen.design_fullwidth_start),
                resources.getDimensionPixelSize(R.dimen.design_fullwidth_end)
            )

            RowPadding.GROUPED -> Pair(
                resources.getDimensionPixelSize(R.dimen.design_grouped_start),
                resources.getDimensionPixelSize(R.dimen.design_grouped_end)
            )

            RowPadding.CUSTOM -> Pair(
                attributes.getDimensionPixelSizeOrThrow(R.styleable.DesignRowMenu_paddingStart),
                attributes.getDimensionPixelSizeOrThrow(R.styleable.DesignRowMenu_paddingEnd)
            )
        }
        val height = when (isTwoLines) {
            true -> resources.getDimensionPixelSize(R.dimen.two_line_row_height)
            false -> resources.getDimensionPixelSize(R.dimen.one_line_row_height)
        }

        // Assigning layoutParams back, rather than only mutating them, makes the view request a
        // new layout with the changed height.
        root.layoutParams.run {
            this.height = height
            root.layoutParams = this
        }
        viewPaddingStart.layoutParams.run {
            width = padding.first
            viewPaddingStart.layoutParams = this
        }
        viewPaddingEnd.layoutParams.run {
            width = padding.second
            viewPaddingEnd.layoutParams = this
        }
    }

    fun setTitle(@StringRes title: Int) {
        setTitle(context.getString(title))
    }

    /**
     * Only the text changes; row height and spacers keep the values chosen at construction.
     */
    fun setTitle(title: CharSequence) {
        titleView.apply {
            text = title
            requestLayout()
        }
    }

    fun setTitleColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
    }

    fun setSubtitle(@StringRes subtitle: Int) {
        setSubtitle(context.getString(subtitle))
    }

    /**
     * Only the text changes: a subtitleView hidden at construction stays GONE, and the row keeps
     * its one-line height.
     */
    fun setSubtitle(subtitle: CharSequence) {
        subtitleView.apply {
            text = subtitle
            requestLayout()
        }
    }

    fun setSubtitleColor(@ColorInt color: Int) {
        subtitleView.setTextColor(color)
    }

    /**
     * Resolves the string resource and delegates to the CharSequence overload.
     */
    fun setValue(@StringRes value: Int) {
        setValue(context.getString(value))
    }

    fun setValue(value: CharSequence) {
        valueView.apply {
            text = value
            requestLayout()
        }
    }

    fun setValueColor(@ColorInt color: Int) {
        valueView.setTextColor(color)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden chevron takes no space in the row.
     */
    fun setChevronVisibility(isVisible: Boolean) {
        chevronView.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * SRC_IN by default, so the chevron keeps its shape and takes the given color throughout.
     */
    fun setChevronColor(
        @ColorInt color: Int,
        mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
    ) {
        chevronView.setColorFilter(color, mode)
    }

    fun setBadge(@DrawableRes badge: Int) {
        setBadge(badge, null)
    }

    /**
     * colorAttr is a theme attribute, not a color: it is resolved through getThemeColor, and null
     * leaves the badge untinted.
     */
    fun setBadge(
        @DrawableRes badge: Int,
        @AttrRes colorAttr: Int?
    ) {
        val drawable = ContextCompat.getDrawable(context, badge)
        val tint = colorAttr?.let { context.getThemeColor(it) }

        setBadge(drawable, tint)
    }

    fun setBadge(badge: Drawable?) {
        setBadge(badge, null)
    }

    /**
     * A null badge hides the view and clears its image.
     */
    fun setBadge(
        badge: Drawable?,
        @ColorInt color: Int? = null,
        mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
    ) {
        badgeView.visibility = if (badge != null) VISIBLE else GONE
        badgeView.setImageDrawable(badge)
        // A null color leaves any earlier color filter in place; clearBadgeTint removes it.
        if (color != null) badgeView.setColorFilter(color, mode)
    }

    /**
     * Removes the tint applied from iconTint during setup, so the drawable shows its own colors.
     */
    fun clearIconTint() {
        iconView.clearColorFilter()
    }

    fun clearBadgeTint() {
        badgeView.clearColorFilter()
    }
}
