/*
 * A settings-style row that inflates its layout, fills the title and subtitle from XML attributes,
 * sizes the row height and side spacers, and shows a MotionLayout switch. The boolean
 * toggleChecked holds the state. setToggleChecked changes it and animates the switch to its end
 * (checked) or start (unchecked) state. Clicks flip the state and report it, but only after
 * setOnToggleChangeListener has been called.
 */
package com.braterel.design.components.rows

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.view.isVisible
import com.braterel.core.extensions.setOnSafeClickListener
import com.braterel.design.R

class DesignRowToggle constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onToggleChangeListener: OnToggleChangeListener? = null

    /**
     * Starts false, so a row declared unchecked hits the early return in setToggleChecked and runs
     * no transition.
     */
    private var toggleChecked: Boolean = false

    /**
     * These lazy lookups search this view's children, so they must first be read after the inflate
     * call in init.
     */
    private val root by lazy<View> { findViewById(R.id.root) }
    private val viewPaddingStart by lazy<View> { findViewById(R.id.viewPaddingStart) }
    private val viewPaddingEnd by lazy<View> { findViewById(R.id.viewPaddingEnd) }
    private val titleView by lazy<AppCompatTextView> { findViewById(R.id.titleView) }
    private val subtitleView by lazy<AppCompatTextView> { findViewById(R.id.subtitleView) }
    private val toggleView by lazy<MotionLayout> { findViewById(R.id.toggleView) }

    init {
        // The array is recycled right after setupView, so no attribute may be read from it later.
        val array = context.obtainStyledAttributes(attrs, R.styleable.DesignRowToggle)
        ConstraintLayout.inflate(context, R.layout.design_row_toggle, this)
        setupView(array)
        array.recycle()
    }

    private fun setupView(attributes: TypedArray) {
        val title = attributes.getString(R.styleable.DesignRowToggle_title)
        titleView.text = title
        val subtitle = attributes.getString(R.styleable.DesignRowToggle_subtitle)
        // A missing subtitle hides its view and also selects the one-line height in setupRoot.
        subtitleView.isVisible = subtitle != null
        subtitleView.text = subtitle
        setupRoot(attributes, subtitle != null)
    }

    private fun setupRoot(attributes: TypedArray, isTwoLines: Boolean) {
        // 0 = full width, 1 = grouped, 2 = custom paddings from attributes
        val rowPadding = attributes.getInt(R.styleable.DesignRowToggle_row_padding, 0)
        // For example, row_padding=1 uses the grouped start and end dimens. Mode 2 throws if
        // either paddingStart or paddingEnd is absent, and any other value throws
        // IllegalArgumentException.
        val (paddingStart, paddingEnd) = when (rowPadding) {
            0 -> resources.getDimensionPixelSize(R.dimen.design_fullwidth_start) to resources.getDimensionPixelSize(
                R.dimen.design_fullwidth_end
            )
            1 -> resources.getDimensionPixelSize(R.dimen.design_grouped_start) to resources.getDimensionPixelSize(
                R.dimen.design_grouped_end
            )
            2 -> attributes.getDimensionPixelSizeOrThrow(R.styleable.DesignRowToggle_paddingStart) to attributes.getDimensionPixelSizeOrThrow(
                R.styleable.DesignRowToggle_paddingEnd
            )
            else -> throw IllegalArgumentException("Wrong rowPadding $rowPadding")
        }
        val rowHeight = if (isTwoLines) resources.getDimensionPixelSize(R.dimen.two_line_row_height) else resources.getDimensionPixelSize(
            R.dimen.one_line_row_height
        )
        // Side spacing comes from the widths of the spacer views, not from the view's own padding.
        root.layoutParams = root.layoutParams.apply { height = rowHeight }
        viewPaddingStart.layoutParams = viewPaddingStart.layoutParams.apply { width = paddingStart }
        viewPaddingEnd.layoutParams = viewPaddingEnd.layoutParams.apply { width = paddingEnd }
        // The fallback is the current state, false, so omitting android:checked leaves the row
        // unchecked.
        setToggleChecked(attributes.getBoolean(R.styleable.DesignRowToggle_android_checked, toggleChecked))
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setTitle(@StringRes title: Int) {
        val s = context.getString(title)
        setTitle(s)
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
        titleView.requestLayout()
    }

    fun setSubtitle(@StringRes subtitle: Int) {
        val s = context.getString(subtitle)
        setSubtitle(s)
    }

    /**
     * This changes only the text; the subtitle's visibility and the row height stay as set during
     * init.
     */
    fun setSubtitle(subtitle: CharSequence) {
        subtitleView.text = subtitle
        subtitleView.requestLayout()
    }

    /**
     * The two branches cover both values, so every state maps to exactly one transition.
     */
    private fun updateToggleUI() {
        when {
            toggleChecked -> {
                toggleView.transitionToEnd()
            }
            !toggleChecked -> {
                toggleView.transitionToStart()
            }
        }
    }

    /**
     * Each call replaces both the callback and the click handler. A click flips the state first,
     * then reports the new value.
     */
    fun setOnToggleChangeListener(action: (isChecked: Boolean) -> Unit) {
        onToggleChangeListener = object: OnToggleChangeListener {
            override fun onToggleChanged(isChecked: Boolean) {
                action(isChecked)
            }
        }
        setOnSafeClickListener {
            setToggleChecked(!toggleChecked)
            onToggleChangeListener?.onToggleChanged(toggleChecked)
        }
    }

    /**
     * Programmatic changes never call the listener, and setting the current value again starts no
     * animation.
     */
    fun setToggleChecked(isChecked: Boolean) {
        if (toggleChecked == isChecked) return
        toggleChecked = isChecked
        updateToggleUI()
    }

    interface OnToggleChangeListener {

        fun onToggleChanged(isChecked: Boolean)

    }

}
