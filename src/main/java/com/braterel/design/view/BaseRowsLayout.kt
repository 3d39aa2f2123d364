/*
 * Base for row widgets: a ConstraintLayout that inflates a layout chosen by a subclass into
 * itself, then fills an icon, a title and a value view from XML attributes and setters.
 * Construction follows a fixed order: the subclass styleable array is read, its layout is
 * inflated, its setupView hook runs, and only then are the shared BaseRowsLayout attributes
 * applied. Most setters look the child up by logoId, titleId or valueId on each call and do
 * nothing if that id is absent, so a layout may omit any of the three views.
 */
package com.braterel.design.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.braterel.design.R

abstract class BaseRowsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Read from the base init, before subclass properties with backing fields are initialized, so
     * overrides here and in getViewId and setupView can rely only on constant values.
     */
    abstract val attributesRes: IntArray
    abstract fun getViewId(attributes: TypedArray): Int
    /**
     * Runs after inflation, while the subclass array is still open, and before setupBaseViews, so
     * any text or hint it sets can be replaced by the shared attributes.
     */
    protected open fun setupView(context: Context, attributes: TypedArray) = Unit

    /**
     * Overriding these ids redirects every setter and shared attribute of this class to other
     * views in the subclass layout.
     */
    protected open val logoId: Int get() = R.id.iconView
    protected open val titleId: Int get() = R.id.titleView
    protected open val valueId: Int get() = R.id.valueView

    init {
        val typedArray = context.obtainStyledAttributes(attrs, attributesRes)
        // Passing this as root attaches the inflated views directly, so findViewById on this class
        // finds them.
        inflate(context, getViewId(typedArray), this)
        setupView(context, typedArray)
        // Recycled before setupBaseViews opens its own array, so setupView must not keep the array
        // for later use.
        typedArray.recycle()
        setupBaseViews(context, attrs)
    }

    override fun setEnabled(enabled: Boolean) {
        // Disabled children are drawn at 40% opacity, while the group itself only gets its enabled
        // flag.
        val alpha: Float = if (enabled) 1.0f else 0.4f
        (0..childCount).forEach {
            getChildAt(it)?.apply {
                this.alpha = alpha
                isEnabled = enabled
            }
        }
        super.setEnabled(enabled)
    }

    private fun setupBaseViews(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseRowsLayout)

        typedArray.getString(R.styleable.BaseRowsLayout_text)?.let { text ->
            findViewById<TextView>(titleId)?.text = text
        }
        typedArray.getString(R.styleable.BaseRowsLayout_hint)?.let { hint ->
            findViewById<TextView>(titleId)?.hint = hint
        }
        typedArray.getString(R.styleable.BaseRowsLayout_value)?.let { value ->
            findViewById<TextView>(valueId)?.text = value
        }
        typedArray.getString(R.styleable.BaseRowsLayout_valueHint)?.let { valueHint ->
            findViewById<TextView>(valueId)?.hint = valueHint
        }
        val preloadedIcon = typedArray.getResourceId(R.styleable.BaseRowsLayout_icon, 0)
        if (preloadedIcon != 0) {
            findViewById<ImageView>(logoId)?.setImageResource(preloadedIcon)
        }
        findViewById<ImageView>(logoId)?.let {
            val tintColor = typedArray.getColor(R.styleable.BaseRowsLayout_iconTint, Color.TRANSPARENT)
            // Values follow the tintMode attribute enum
            val mode: PorterDuff.Mode? = when(typedArray.getInt(R.styleable.BaseRowsLayout_iconTint, 0)) {
                3 -> PorterDuff.Mode.SRC_OVER
                5 -> PorterDuff.Mode.SRC_IN
                9 -> PorterDuff.Mode.SRC_ATOP
                14 -> PorterDuff.Mode.MULTIPLY
                15 -> PorterDuff.Mode.SCREEN
                16 -> PorterDuff.Mode.ADD
                else -> null
            }
            // A recognized mode tints with that mode; otherwise a non-transparent color uses
            // setColorFilter's default SRC_ATOP, and the TRANSPARENT default (0) leaves the icon
            // untinted.
            if (mode != null) {
                it.setColorFilter(tintColor, mode)
            } else if (tintColor != 0) {
                it.setColorFilter(tintColor)
            }
        }

        // Without textColor the layout's color stays.
        val textColor = typedArray.getColor(R.styleable.BaseRowsLayout_textColor, Color.WHITE)
        if (typedArray.hasValue(R.styleable.BaseRowsLayout_textColor)) {
            findViewById<TextView>(titleId)?.setTextColor(textColor)
        }

        // -1 marks an absent attribute; applied after textColor, so a color defined in the
        // appearance replaces the textColor attribute.
        val textAppearance = typedArray.getResourceId(R.styleable.BaseRowsLayout_textAppearance, -1)
        if (textAppearance != -1) {
            findViewById<TextView>(titleId)?.setTextAppearance(textAppearance)
        }

        val valueTextColor = typedArray.getColor(R.styleable.BaseRowsLayout_valueTextColor, Color.WHITE)
        if (typedArray.hasValue(R.styleable.BaseRowsLayout_valueTextColor)) {
            findViewById<TextView>(valueId)?.setTextColor(valueTextColor)
        }

        // Same order as the title: a color inside the value appearance wins over valueTextColor.
        val valueAppearance = typedArray.getResourceId(R.styleable.BaseRowsLayout_valueTextAppearance, -1)
        if (valueAppearance != -1) {
            findViewById<TextView>(valueId)?.setTextAppearance(valueAppearance)
        }

        // The default 0 maps to VISIBLE, so the icon's visibility is always reset here, overriding
        // what the layout declared; any value other than 0 or 1 gives GONE.
        val visibility = typedArray.getInt(R.styleable.BaseRowsLayout_iconVisibility, 0)
                                    .let {
                                        when (it) {
                                            0 -> View.VISIBLE
                                            1 -> View.INVISIBLE
                                            else -> View.GONE
                                        }
                                    }

        findViewById<ImageView>(logoId)?.visibility = visibility

        // Zero keeps the layout's width; reassigning layoutParams makes the new width take effect
        // through a layout request.
        val iconWidth = typedArray.getDimensionPixelSize(R.styleable.BaseRowsLayout_iconWidth, 0)
        if (iconWidth != 0) {
            findViewById<ImageView>(logoId)?.apply {
                val params = layoutParams as ViewGroup.LayoutParams
                params.width = iconWidth
                layoutParams = params
            }
        }

        // Same rule as iconWidth, for the height.
        val iconHeight = typedArray.getDimensionPixelSize(R.styleable.BaseRowsLayout_iconHeight, 0)
        if (iconHeight != 0) {
            findViewById<ImageView>(logoId)?.apply {
                val params = layoutParams as ViewGroup.LayoutParams
                params.height = iconHeight
                layoutParams = params
            }
        }

        typedArray.recycle()
    }

    fun setLogoVisibility(visibilityFlag: Int) {
        findViewById<View>(logoId)?.run {
            this.visibility = visibilityFlag
        }
    }

    fun setText(text: SpannableString?) {
        findViewById<TextView>(titleId)?.setText(text)
    }

    fun setText(text: CharSequence?) {
        findViewById<TextView>(titleId)?.setText(text)
    }

    fun setText(@StringRes text: Int) {
        findViewById<TextView>(titleId)?.setText(text)
    }

    fun setHint(@StringRes hint: Int) {
        findViewById<TextView>(titleId)?.setHint(hint)
    }

    fun setHint(hint: String) {
        findViewById<TextView>(titleId)?.setHint(hint)
    }

    fun setHint(hint: SpannableString?) {
        findViewById<TextView>(titleId).setHint(hint)
    }

    fun setValue(text: String?) {
        findViewById<TextView>(valueId)?.setText(text)
    }

    fun setValue(text: CharSequence?) {
        findViewById<TextView>(valueId)?.setText(text)
    }

    fun setValue(@StringRes text: Int) {
        findViewById<TextView>(valueId)?.setText(text)
    }

    fun setImeOptions(imeOptions: Int) {
        findViewById<TextView>(valueId)?.imeOptions = imeOptions
    }

    fun setHintValue(hint: String?) {
        findViewById<TextView>(valueId)?.setHint(hint)
    }

    fun setHintValue(@StringRes hint: Int) {
        findViewById<TextView>(valueId)?.setHint(hint)
    }

    /**
     * A null icon hides the view with GONE and keeps its previous image; an Int is taken as a
     * drawable resource id, and any type other than Int, Drawable or Bitmap throws
     * RuntimeException after the view was already made visible.
     */
    fun <T> setIcon(icon: T?) {
        val logoView = findViewById<ImageView>(logoId)
        logoView?.setVisibility(if (icon != null) View.VISIBLE else View.GONE)
        if (icon != null) {
            when (icon) {
                is Int -> logoView.setImageResource(icon as Int)
                is Drawable -> logoView.setImageDrawable(icon as Drawable)
                is Bitmap -> logoView.setImageBitmap(icon as Bitmap)
                else -> throw RuntimeException("icon class is unsupported: $icon")
            }
        }
    }

    /**
     * Each doWith helper runs the action on its child only when that child exists, giving callers
     * direct access without knowing the ids.
     */
    fun doWithLogoView(action: (View) -> Unit) {
        findViewById<View>(logoId)?.run(action)
    }

    fun doWithTitleView(action: (TextView) -> Unit) {
        findViewById<TextView>(titleId)?.run(action)
    }

    fun doWithValueView(action: (TextView) -> Unit) {
        findViewById<TextView>(valueId)?.run(action)
    }
}
