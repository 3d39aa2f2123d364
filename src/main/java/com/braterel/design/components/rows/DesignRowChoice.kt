/*
 * Builds a list row with a title, an optional subtitle and either a checkbox or a radio button,
 * configured from XML attributes. init inflates the layout into this view, then setupView reads
 * the choice type, texts, horizontal padding, row height and initial checked state. The checked
 * state lives in toggleChecked and is mirrored onto whichever compound button the choice type
 * selects. Once a listener is set, a click anywhere on the row flips that state and reports the
 * new value.
 */
package com.braterel.design.components.rows

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import com.braterel.core.extensions.setOnSafeClickListener
import com.braterel.design.R

class DesignRowChoice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The view fields are lazy because the layout is inflated in init. They must not be read
     * before that inflation.
     */
    private val root: View by lazy { findViewById(R.id.root) }
    private val viewPaddingStart: View by lazy { findViewById(R.id.viewPaddingStart) }
    private val viewPaddingEnd: View by lazy { findViewById(R.id.viewPaddingEnd) }
    private val titleView: AppCompatTextView by lazy { findViewById(R.id.titleView) }
    private val subtitleView: AppCompatTextView by lazy { findViewById(R.id.subtitleView) }
    private val checkbox: MaterialCheckBox by lazy { findViewById(R.id.checkbox) }
    private val radiobutton: MaterialRadioButton by lazy { findViewById(R.id.radiobutton) }

    /**
     * This is resolved once, on first access. setupView assigns choiceType before setChoiceChecked
     * first reads it, so the right button is picked. Later changes to choiceType would not change
     * it.
     */
    private val compoundButton: CompoundButton by lazy {
        when (choiceType) {
            ChoiceType.CHECKBOX -> checkbox
            ChoiceType.RADIO_BUTTON -> radiobutton
        }
    }

    private var onChoiceChangeListener: OnChoiceChangeListener? = null
    /**
     * Clicks flip this value, not the compound button's own state.
     */
    private var toggleChecked: Boolean = false

    /**
     * The initial value does not run the setter. Both buttons' visibility comes from the layout
     * until setupView assigns the type.
     */
    private var choiceType: ChoiceType = ChoiceType.CHECKBOX
        set(value) {
            field = value
            checkbox.isVisible = value == ChoiceType.CHECKBOX
            radiobutton.isVisible = value == ChoiceType.RADIO_BUTTON
        }

    init {
        // The typed array is recycled only after setupView has read everything it needs.
        with(context.obtainStyledAttributes(attrs, R.styleable.DesignRowChoice)) {
            ConstraintLayout.inflate(context, R.layout.design_row_choice, this@DesignRowChoice)
            setupView(this)
            recycle()
        }
    }

    /**
     * Configure view using attributes
     */
    private fun setupView(attributes: TypedArray) {
        // setup choice type
        choiceType = when (attributes.getInt(R.styleable.DesignRowChoice_choice_type, 0)) {
            // A missing choice_type attribute defaults to 0, which means a checkbox.
            0 -> ChoiceType.CHECKBOX
            1 -> ChoiceType.RADIO_BUTTON
            else -> throw IllegalArgumentException("Wrong choice_type")
        }

        // text
        titleView.text = attributes.getString(R.styleable.DesignRowChoice_title)
        val subtitle = attributes.getString(R.styleable.DesignRowChoice_subtitle)
        // Whether a subtitle exists also picks the one-line or two-line row height in setupRoot.
        subtitleView.isVisible = subtitle != null
        subtitleView.text = subtitle

        // other params
        setupRoot(attributes, subtitle != null)
    }

    private fun setupRoot(attributes: TypedArray, isTwoLines: Boolean) {
        // setup horizontal padding
        val startEndPadding = attributes.getInt(R.styleable.DesignRowChoice_row_padding, 0).let {
            // row_padding 0 (the default) uses full-width dimensions, 1 uses grouped ones, and 2
            // requires both paddingStart and paddingEnd. getDimensionPixelSizeOrThrow throws if
            // either is missing.
            when (it) {
                0 -> {
                    resources.getDimensionPixelSize(R.dimen.design_fullwidth_start) to
                            resources.getDimensionPixelSize(R.dimen.design_fullwidth_end)
                }
                1 -> resources.getDimensionPixelSize(R.dimen.design_grouped_start) to
                        resources.getDimensionPixelSize(R.dimen.design_grouped_end)
                2 -> attributes.getDimensionPixelSizeOrThrow(R.styleable.DesignRowChoice_paddingStart) to
                        attributes.getDimensionPixelSizeOrThrow(R.styleable.DesignRowChoice_paddingEnd)

                else -> throw IllegalArgumentException("Wrong rowPadding $it")
            }
        }
        // setup row height
        val rowHeightPixel = when (isTwoLines) {
            // For example, a row declared with a subtitle gets two_line_row_height.
            true -> resources.getDimensionPixelSize(R.dimen.two_line_row_height)
            false -> resources.getDimensionPixelSize(R.dimen.one_line_row_height)
        }

        // apply to views
        root.updateLayoutParams { height = rowHeightPixel }
        // Horizontal padding is set as the widths of spacer views, not as view padding. After
        // this, android:checked is applied, defaulting to toggleChecked, which is still false.
        viewPaddingStart.updateLayoutParams { width = startEndPadding.first }
        viewPaddingEnd.updateLayoutParams { width = startEndPadding.second }

        // checked or unchecked
        setChoiceChecked(
            attributes.getBoolean(R.styleable.DesignRowChoice_android_checked, toggleChecked)
        )
    }

    /**
     * Resolves the string resource and delegates to the CharSequence overload.
     */
    fun setTitle(@StringRes title: Int) = setTitle(context.getString(title))
    fun setTitle(title: CharSequence) {
        titleView.text = title
        titleView.requestLayout()
    }

    fun setSubtitle(@StringRes subtitle: Int) = setSubtitle(context.getString(subtitle))
    /**
     * Unlike the XML path, this always shows the subtitle view.
     */
    fun setSubtitle(subtitle: CharSequence) {
        subtitleView.text = subtitle
        subtitleView.isVisible = true
        subtitleView.requestLayout()
    }

    /**
     * Replaces any earlier listener. The row's click handler is installed only here, so without a
     * listener, clicks do not toggle the row.
     */
    fun setOnChoiceChangeListener(action: (Boolean) -> Unit) {
        onChoiceChangeListener = object : OnChoiceChangeListener {
            override fun onChoiceChanged(isChecked: Boolean) {
                action(isChecked)
            }
        }

        // The new value comes from toggleChecked: false becomes true, the button shows checked,
        // and the listener receives true.
        setOnSafeClickListener {
            // invert checked state
            setChoiceChecked(!this.toggleChecked)

            // launch listener
            onChoiceChangeListener?.onChoiceChanged(this.toggleChecked)
        }
    }

    /**
     * Setting the state in code updates the view without calling the listener.
     */
    fun setChoiceChecked(isChecked: Boolean) {
        toggleChecked = isChecked
        compoundButton.isChecked = isChecked
    }

    interface OnChoiceChangeListener {
        fun onChoiceChanged(isChecked: Boolean)
    }

    /**
     * setupView maps the attribute values to these constants explicitly, so their order does not
     * matter.
     */
    private enum class ChoiceType {
        RADIO_BUTTON,
        CHECKBOX
    }
}
