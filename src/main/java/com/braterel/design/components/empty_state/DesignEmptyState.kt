/*
 * Builds an empty-state block from XML attributes: it inflates a fixed layout into this frame,
 * then reads the padding mode, icon, tint, title, subtitle and optional action button in one pass
 * during construction. The icon, title and subtitle views are hidden when their value is missing,
 * so callers can leave any of them out. Runtime setters later overwrite the texts, show or hide
 * the action container, or swap in a new button. Every action button calls the single stored
 * actionClicked callback, so the callback can be set before or after the button exists.
 */
package com.braterel.design.components.empty_state

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.braterel.core.extensions.setOnSafeClickListener
import com.braterel.design.Extensions.getButtonStyle
import com.braterel.design.Extensions.getColorOrNull
import com.braterel.design.Extensions.getRowPadding
import com.braterel.design.R
import com.braterel.design.components.common.RowPadding

class DesignEmptyState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups must not be read before initLayout inflates the layout, because lazy keeps
     * whatever the first lookup returned.
     */
    private val root by lazy { findViewById<View>(R.id.root) }
    private val tvEmptyIcon by lazy { findViewById<AppCompatImageView>(R.id.tvEmptyIcon) }
    private val tvEmptyTitle by lazy { findViewById<AppCompatTextView>(R.id.tvEmptyTitle) }
    private val tvEmptySubtitle by lazy { findViewById<AppCompatTextView>(R.id.tvEmptySubtitle) }
    private val containerEmptyAction by lazy { findViewById<FrameLayout>(R.id.containerEmptyAction) }

    /**
     * Starts as a no-op, so a click before any callback is set does nothing.
     */
    private var actionClicked: () -> Unit = {}

    init {
        initLayout(attrs)
    }

    private fun initLayout(attrs: AttributeSet?) {
        // The attributes are obtained before inflating and recycled only after every setup step
        // has read them, so no step may keep the TypedArray afterwards.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DesignEmptyState)
        ConstraintLayout.inflate(context, R.layout.design_empty_state, this)
        setupView(typedArray)
        typedArray.recycle()
    }

    private fun setupView(attributes: TypedArray) {
        setupRoot(attributes)
        setupIcon(attributes)
        setupTitle(attributes)
        setupSubtitle(attributes)
        setupActionButton(attributes)
    }

    private fun setupRoot(attributes: TypedArray) {
        val rowPaddingMode = attributes.getRowPadding(R.styleable.DesignEmptyState_row_padding)
        // In CUSTOM mode, getDimensionPixelSizeOrThrow makes both paddingStart and paddingEnd
        // required in XML, or construction throws.
        val (start, end) = when (rowPaddingMode) {
            RowPadding.FULL_WIDTH -> resources.getDimensionPixelSize(R.dimen.design_fullwidth_start) to
                    resources.getDimensionPixelSize(R.dimen.design_fullwidth_end)
            RowPadding.GROUPED -> resources.getDimensionPixelSize(R.dimen.design_grouped_start) to
                    resources.getDimensionPixelSize(R.dimen.design_grouped_end)
            RowPadding.CUSTOM -> attributes.getDimensionPixelSizeOrThrow(
                R.styleable.DesignEmptyState_paddingStart
            ) to attributes.getDimensionPixelSizeOrThrow(
                R.styleable.DesignEmptyState_paddingEnd
            )
        }
        // Horizontal padding depends on the row mode; the padding is applied to this view itself
        root.layoutParams = (root.layoutParams as ViewGroup.LayoutParams).apply {
            // Top and bottom padding are always _16sdp, whatever the row mode.
            setPadding(
                start,
                resources.getDimensionPixelSize(R.dimen._16sdp),
                end,
                resources.getDimensionPixelSize(R.dimen._16sdp)
            )
        }
    }

    private fun setupIcon(attributes: TypedArray) {
        val endIcon = attributes.getDrawable(R.styleable.DesignEmptyState_icon)
        val endIconColor = attributes.getColorOrNull(R.styleable.DesignEmptyState_iconTint)
        tvEmptyIcon.setImageDrawable(endIcon)
        // SRC_IN replaces the drawable's colors with the tint while keeping its alpha shape;
        // without iconTint the drawable keeps its own colors.
        tvEmptyIcon.isVisible = endIcon != null
        endIconColor?.let { tvEmptyIcon.setColorFilter(endIconColor, PorterDuff.Mode.SRC_IN) }
    }

    private fun setupTitle(attributes: TypedArray) {
        val title = attributes.getString(R.styleable.DesignEmptyState_title)
        tvEmptyTitle.text = title
        // Both a null and an empty attribute hide the title here.
        tvEmptyTitle.isVisible = !title.isNullOrEmpty()
    }

    private fun setupSubtitle(attributes: TypedArray) {
        val subtitle = attributes.getString(R.styleable.DesignEmptyState_subtitle)
        tvEmptySubtitle.text = subtitle
        tvEmptySubtitle.isVisible = !subtitle.isNullOrEmpty()
    }

    private fun setupActionButton(attributes: TypedArray) {
        val actionButtonText = attributes.getString(R.styleable.DesignEmptyState_emptyActionButtonText)
        // Only null hides the container, so an empty emptyActionButtonText still shows a button,
        // unlike title and subtitle, which also hide on empty.
        containerEmptyAction.isVisible = actionButtonText != null
        actionButtonText?.let {
            val buttonStyle = attributes.getButtonStyle(R.styleable.DesignEmptyState_emptyActionButtonStyle)
            // Clearing first keeps at most one button in the container.
            containerEmptyAction.removeAllViews()
            containerEmptyAction.addView(
                MaterialButton(context, null, buttonStyle.attr).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    text = actionButtonText
                    // The lambda reads actionClicked at click time, so a later
                    // setOnActionButtonClicked also applies to this button.
                    setOnSafeClickListener { actionClicked() }
                }
            )
        }
    }

    fun setTitle(@StringRes title: Int) {
        val startText = context.getString(title)
        setTitle(startText)
    }

    fun setTitle(title: CharSequence) {
        tvEmptyTitle.text = title
        // An empty title hides the view; any other text shows it.
        tvEmptyTitle.isVisible = title.isNotEmpty()
        tvEmptyTitle.requestLayout()
    }

    fun setSubtitle(@StringRes subtitle: Int) {
        val startText = context.getString(subtitle)
        setSubtitle(startText)
    }

    fun setSubtitle(subtitle: CharSequence) {
        tvEmptySubtitle.text = subtitle
        tvEmptySubtitle.isVisible = subtitle.isNotEmpty()
        tvEmptySubtitle.requestLayout()
    }

    /**
     * Calling with no argument resets the callback to a no-op for whichever button is current.
     */
    fun setOnActionButtonClicked(action: () -> Unit = {}) {
        actionClicked = action
    }

    /**
     * Only the container is toggled; the button and callback stay, so showing it again needs no
     * rebuild.
     */
    fun setEmptyActionVisibility(isVisible: Boolean) {
        containerEmptyAction.isVisible = isVisible
    }

    /**
     * Container visibility is left unchanged: if the XML gave no button text, the new button stays
     * hidden until setEmptyActionVisibility(true) is called.
     */
    fun replaceEmptyActionButton(
        actionButtonText: CharSequence,
        @AttrRes actionButtonStyle: Int = R.attr.designPrimaryButtonStyle
    ) {
        containerEmptyAction.removeAllViews()
        containerEmptyAction.addView(
            MaterialButton(context, null, actionButtonStyle).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                text = actionButtonText
                // The new button shares the same stored callback as one built from attributes.
                setOnSafeClickListener { actionClicked() }
            }
        )
    }
}
