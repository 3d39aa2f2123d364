/*
 * A dropdown-style form field built on FrameLayout: init inflates the design_dropdown layout into
 * the view and then reads its styled attributes once. Those attributes set the widths and height
 * of spacer views for padding, and fill the main text, hint, label and help text. Afterwards,
 * callers change the content through setters and the look through setFieldState, which swaps the
 * field background and text colors. Taps on the main text go to the action given to
 * setOnDropdownClickListener.
 */
package com.braterel.design.components.fields

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import com.braterel.core.extensions.getThemeColor
import com.braterel.core.extensions.setOnSafeClickListener
import com.braterel.design.Extensions
import com.braterel.design.R
import com.braterel.design.components.common.FieldState
import com.braterel.design.components.common.RowPadding
import com.braterel.design.components.common.VerticalPadding

/**
 * component design dropdown
 *
 * change property component :
 * setText(CharSequence)
 * setHint(CharSequence)
 * setLabel(CharSequence)
 * setHelpText(CharSequence)
 * setFieldState(FieldState)
 */

class DesignDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each child is looked up on first access; init touches them only after inflation, so an
     * earlier read would find no child in this view.
     */
    private val viewVerticalPadding: View by lazy { findViewById(R.id.viewVerticalPadding) }
    private val viewPaddingStart: View by lazy { findViewById(R.id.viewPaddingStart) }
    private val viewPaddingEnd: View by lazy { findViewById(R.id.viewPaddingEnd) }
    private val textView: AppCompatTextView by lazy { findViewById(R.id.textView) }
    private val labelView: AppCompatTextView by lazy { findViewById(R.id.labelView) }
    private val helpTextView: AppCompatTextView by lazy { findViewById(R.id.helpTextView) }

    init {
        // The attributes are read before inflating, but they stay valid only until recycle below,
        // so every setup step must read them synchronously first.
        val array = context.obtainStyledAttributes(attrs, R.styleable.DesignDropdown)
        // This is the static View.inflate reached through ConstraintLayout; passing this as root
        // attaches the inflated children directly to this FrameLayout.
        ConstraintLayout.inflate(context, R.layout.design_dropdown, this)
        setupView(array)
        array.recycle()
    }

    /**
     * All four steps read the same TypedArray that init recycles right after this call returns.
     */
    private fun setupView(attributes: TypedArray) {
        setupRoot(attributes)
        setupText(attributes)
        setupLabel(attributes)
        setupHelpText(attributes)
    }

    private fun setupRoot(attributes: TypedArray) {
        // The padding mode picks where the start and end widths come from: fixed design dimensions
        // for FULL_WIDTH and GROUPED, or the view's own attributes for CUSTOM.
        val padding = with(Extensions) { attributes.getRowPadding(R.styleable.DesignDropdown_row_padding) }
        val (paddingStart, paddingEnd) = when (padding) {
            RowPadding.FULL_WIDTH -> {
                Pair(
                    resources.getDimensionPixelSize(R.dimen.design_fullwidth_start),
                    resources.getDimensionPixelSize(R.dimen.design_fullwidth_end)
                )}
            RowPadding.GROUPED -> {
                Pair(
                    resources.getDimensionPixelSize(R.dimen.design_grouped_start),
                    resources.getDimensionPixelSize(R.dimen.design_grouped_end)
                )}
            // CUSTOM needs both paddingStart and paddingEnd set in XML;
            // getDimensionPixelSizeOrThrow throws if either is missing.
            RowPadding.CUSTOM -> {
                Pair(
                    attributes.getDimensionPixelSizeOrThrow(R.styleable.DesignDropdown_paddingStart),
                    attributes.getDimensionPixelSizeOrThrow(R.styleable.DesignDropdown_paddingEnd)
                )}
        }
        // Horizontal padding is produced by sizing spacer views, not by View padding; the layout
        // params are assigned back so the new width is applied.
        viewPaddingStart.layoutParams = viewPaddingStart.layoutParams.apply {
            width = paddingStart
        }
        viewPaddingEnd.layoutParams = viewPaddingEnd.layoutParams.apply {
            width = paddingEnd
        }

        val verticalPadding = with(Extensions) { attributes.getVerticalPadding(R.styleable.DesignDropdown_vertical_padding) }
        // Maps the enum to a pixel height for the spacer between rows; _0 collapses it to zero
        // height.
        val middlePadding = when (verticalPadding) {
            VerticalPadding._0 -> 0
            VerticalPadding._8 -> resources.getDimensionPixelSize(R.dimen._8sdp)
            VerticalPadding._12 -> resources.getDimensionPixelSize(R.dimen._12sdp)
            VerticalPadding._16 -> resources.getDimensionPixelSize(R.dimen._16sdp)
            VerticalPadding._24 -> resources.getDimensionPixelSize(R.dimen._24sdp)
            VerticalPadding._32 -> resources.getDimensionPixelSize(R.dimen._32sdp)
        }
        viewVerticalPadding.layoutParams = viewVerticalPadding.layoutParams.apply {
            height = middlePadding
        }
    }

    private fun setupText(attributes: TypedArray) {
        val text = attributes.getString(R.styleable.DesignDropdown_android_text)
        val hint = attributes.getString(R.styleable.DesignDropdown_android_hint)
        textView.text = text
        textView.hint = hint
        with(Extensions) { textView.addForegroundRipple() }
    }

    private fun setupLabel(attributes: TypedArray) {
        val label = attributes.getString(R.styleable.DesignDropdown_label)
        labelView.text = label
        // A missing or empty label attribute hides the label with GONE, so it takes no space in
        // the layout.
        labelView.visibility = if (!label.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun setupHelpText(attributes: TypedArray) {
        val helpText = attributes.getString(R.styleable.DesignDropdown_helpText)
        helpTextView.text = helpText
        helpTextView.visibility = if (!helpText.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Resource-id overloads resolve the string and delegate to the CharSequence version, so both
     * paths behave the same.
     */
    fun setText(@StringRes text: Int) {
        setText(context.getString(text))
    }

    fun setText(text: CharSequence) {
        textView.text = text
        textView.requestLayout()
    }

    fun setHint(@StringRes hint: Int) {
        setHint(context.getString(hint))
    }

    fun setHint(hint: CharSequence) {
        textView.hint = hint
        textView.requestLayout()
    }

    fun setLabel(@StringRes label: Int) {
        setLabel(context.getString(label))
    }

    fun setLabel(label: CharSequence) {
        labelView.text = label
        // Same hiding rule as in setupLabel: passing an empty sequence removes the label from the
        // layout.
        labelView.visibility = if (label.isNotEmpty()) View.VISIBLE else View.GONE
        labelView.requestLayout()
    }

    fun setHelpText(@StringRes helpText: Int) {
        setHelpText(context.getString(helpText))
    }

    fun setHelpText(helpText: CharSequence) {
        helpTextView.text = helpText
        helpTextView.requestLayout()
        helpTextView.visibility = if (helpText.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Undoes what the DISABLED state changes, so switching from DISABLED to any other state
     * re-enables the field and restores the primary and secondary colors.
     */
    private fun restoreTextView() {
        textView.isEnabled = true
        textView.setTextColor(context.getThemeColor(R.attr.designColorTextPrimary))
        textView.setHintTextColor(context.getThemeColor(R.attr.designColorTextSecondary))
    }

    /**
     * Undoes the negative help-text color that ERROR sets.
     */
    private fun restoreHelpTextView() {
        helpTextView.setTextColor(context.getThemeColor(R.attr.designColorTextSecondary))
    }

    /**
     * Each state sets the background and then resets what other states change, so states can be
     * applied in any order. For example, ERROR followed by ACTIVE turns the help text back to
     * secondary color, and DISABLED followed by NORMAL turns isEnabled back to true.
     */
    fun setFieldState(fieldState: FieldState) {
        when (fieldState) {
            FieldState.NORMAL -> {
                textView.setBackgroundResource(R.drawable.bg_design_field_normal)
                restoreTextView()
                restoreHelpTextView()
            }
            FieldState.ACTIVE -> {
                textView.setBackgroundResource(R.drawable.bg_design_field_active)
                restoreTextView()
                restoreHelpTextView()
            }
            FieldState.ERROR -> {
                textView.setBackgroundResource(R.drawable.bg_design_field_error)
                restoreTextView()
                helpTextView.setTextColor(context.getThemeColor(R.attr.designColorTextNegative))
            }
            FieldState.DISABLED -> {
                textView.setBackgroundResource(R.drawable.bg_design_field_disabled)
                // Text and hint both take the disabled color, and the help text keeps its normal
                // color.
                textView.setTextColor(context.getThemeColor(R.attr.designColorTextDisabled))
                textView.setHintTextColor(context.getThemeColor(R.attr.designColorTextDisabled))
                textView.isEnabled = false
                restoreHelpTextView()
            }
            else -> {}
        }
    }

    /**
     * Only the main text view gets the listener; taps on the label or help text do not call the
     * action.
     */
    fun setOnDropdownClickListener(action: (View) -> Unit) {
        textView.setOnSafeClickListener(onSafeClick = action)
    }

}
