/*
 * Builds a rounded input field by inflating a layout into this frame and styling its inner edit
 * text, label, help text and spacer views from XML attributes during construction. Once the view
 * is attached to a window, listeners on the edit text do three things. Each text change is
 * forwarded to a caller callback and updates the clear button. Each focus change recomputes the
 * visual state, notifies the focus callback and shows or hides an optional math keyboard. The
 * visual state comes from `isErrorState` and the edit text's focus, with error taking priority
 * over focus.
 */
package com.braterel.design.components.fields

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.content.res.getIntOrThrow
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.braterel.core.extensions.getThemeColor
import com.braterel.core.extensions.hideKeyboard
import com.braterel.core.extensions.setOnSafeClickListener
import com.braterel.core.extensions.showKeyboard
import com.braterel.design.Extensions
import com.braterel.design.R
import com.braterel.design.components.common.FieldState
import com.braterel.design.components.common.RowPadding
import com.braterel.design.components.common.VerticalPadding
import com.braterel.design.components.common.edit_text.DesignEditText
import com.braterel.design.components.common.edit_text.InputConfiguration
import com.braterel.design.components.keyboard.MathInputKeyboard

/**
 * DesignInputText is a rounded text field with 1 of 3 states.
 * Normal: when isn't focused and has no errors.
 * Active: when is focused.
 * Error: when isErrorState is set.
 */
class DesignInputText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Stays null until `useMathKeyboard` receives a non-null keyboard, and while it is null
     * `handleMathKeyboard` does nothing.
     */
    private var mathKeyboard: MathInputKeyboard? = null
    /**
     * Starts as a no-op and holds a single callback, so each call to `doOnTextChanged` replaces
     * the previous one. It receives an empty string when the edit text reports null text.
     */
    private var inputCallback: (CharSequence) -> Unit = {}
    internal var focusCallback: (Boolean) -> Unit = {}

    /**
     * The setter restyles the field immediately. Clearing the flag returns the field to ACTIVE or
     * NORMAL, depending on whether the edit text has focus at that moment.
     */
    var isErrorState: Boolean = false
        set(value) {
            field = value
            handleFieldState()
        }

    /**
     * Read only when the text or focus changes, so changing it does not hide or show an
     * already-drawn clear button until the next such event.
     */
    private var showClearIcon: Boolean = true

    /**
     * These lookups run on first access against the inflated layout, so they are usable only after
     * `inflate` in `init` has run.
     */
    private val viewVerticalPadding by lazy { findViewById<View>(R.id.viewVerticalPadding) }
    private val viewPaddingStart by lazy { findViewById<View>(R.id.viewPaddingStart) }
    private val viewPaddingEnd by lazy { findViewById<View>(R.id.viewPaddingEnd) }
    private val editTextView by lazy { findViewById<DesignEditText>(R.id.editTextView) }
    private val btnClearText by lazy { findViewById<View>(R.id.btnClearText) }
    private val labelView by lazy { findViewById<AppCompatTextView>(R.id.labelView) }
    private val helpTextView by lazy { findViewById<AppCompatTextView>(R.id.helpTextView) }

    /**
     * The attribute array is read by `setupView` after inflation, because the setup steps need the
     * child views. It must not be recycled until every setup step has finished.
     */
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DesignInputText)
        inflate(context, R.layout.design_input_text, this)
        setupView(attributes)
        attributes.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listener wiring is skipped in the layout editor preview, so the preview shows only the
        // styling applied in `init`.
        if (!isInEditMode) setupInput()
    }

    private fun setupView(attributes: TypedArray) {
        setupRoot(attributes)
        setupText(attributes)
        setupLabel(attributes)
        setupHelpText(attributes)
    }

    private fun setupRoot(attributes: TypedArray) {
        // Calculating padding start and end (based on row_padding property)
        val (paddingStart, paddingEnd) = when (with(Extensions) { attributes.getRowPadding(R.styleable.DesignInputText_row_padding) }) {
            RowPadding.FULL_WIDTH -> resources.getDimensionPixelSize(R.dimen.design_fullwidth_start) to
                    resources.getDimensionPixelSize(R.dimen.design_fullwidth_end)
            RowPadding.GROUPED -> resources.getDimensionPixelSize(R.dimen.design_grouped_start) to
                    resources.getDimensionPixelSize(R.dimen.design_grouped_end)
            RowPadding.CUSTOM -> {
                attributes.getDimensionPixelSizeOrThrow(R.styleable.DesignInputText_paddingStart) to
                        attributes.getDimensionPixelSizeOrThrow(R.styleable.DesignInputText_paddingEnd)
            }
        }

        // Applying padding start and end
        viewPaddingStart.updateLayoutParams { width = paddingStart }
        viewPaddingEnd.updateLayoutParams { width = paddingEnd }

        // Calculation vertical padding
        val verticalPadding = when (with(Extensions) { attributes.getVerticalPadding(R.styleable.DesignInputText_vertical_padding) }) {
            VerticalPadding._0 -> 0
            VerticalPadding._8 -> resources.getDimensionPixelSize(R.dimen._8sdp)
            VerticalPadding._12 -> resources.getDimensionPixelSize(R.dimen._12sdp)
            VerticalPadding._16 -> resources.getDimensionPixelSize(R.dimen._16sdp)
            VerticalPadding._24 -> resources.getDimensionPixelSize(R.dimen._24sdp)
            VerticalPadding._32 -> resources.getDimensionPixelSize(R.dimen._32sdp)
        }

        // Aplicando padding vertical
        viewVerticalPadding.updateLayoutParams { height = verticalPadding }
    }

    private fun setupText(attributes: TypedArray) {
        // 0: regular appearance, 1: medium (centered) appearance
        when (attributes.getInt(R.styleable.DesignInputText_appearance_config, 0)) {
            0 -> {
                editTextView.setTextAppearance(R.style.Typography_BodyPrimary)
                editTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                editTextView.setPadding(
                    context.resources.getDimensionPixelSize(R.dimen._12sdp),
                    context.resources.getDimensionPixelSize(R.dimen._8sdp),
                    context.resources.getDimensionPixelSize(R.dimen._36sdp),
                    context.resources.getDimensionPixelSize(R.dimen._8sdp)
                )
                helpTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            1 -> {
                editTextView.setTextAppearance(R.style.Typography_Display4)
                editTextView.gravity = Gravity.CENTER
                editTextView.setPadding(
                    context.resources.getDimensionPixelSize(R.dimen._36sdp),
                    context.resources.getDimensionPixelSize(R.dimen._10sdp),
                    context.resources.getDimensionPixelSize(R.dimen._36sdp),
                    context.resources.getDimensionPixelSize(R.dimen._10sdp)
                )
                helpTextView.gravity = Gravity.CENTER
            }
        }
        editTextView.initText(attributes.getString(R.styleable.DesignInputText_android_text))
        editTextView.hint = attributes.getString(R.styleable.DesignInputText_android_hint)
        // `getIntOrThrow` throws when `imeOptions` is not set in XML, and `runCatching` swallows
        // that so the edit text keeps its existing IME options.
        runCatching {
            editTextView.imeOptions =
                attributes.getIntOrThrow(R.styleable.DesignInputText_android_imeOptions)
        }
        // Defaults to true when the attribute is absent.
        showClearIcon = attributes.getBoolean(R.styleable.DesignInputText_showClearIcon, true)
    }

    private fun setupLabel(attributes: TypedArray) {
        val labelValue = attributes.getString(R.styleable.DesignInputText_label)
        labelView.text = labelValue
        // Hidden for both null and empty labels, so a missing attribute takes no space.
        labelView.isVisible = !labelValue.isNullOrEmpty()
    }

    private fun setupHelpText(attributes: TypedArray) {
        val helpTextValue = attributes.getString(R.styleable.DesignInputText_helpText)
        helpTextView.text = helpTextValue
        helpTextView.isVisible = !helpTextValue.isNullOrEmpty()
    }

    /**
     * The Int overloads resolve a string resource id and delegate to the CharSequence version. An
     * invalid id makes `getString` throw.
     */
    fun setText(text: Int) {
        setText(context.getString(text))
    }

    fun setText(text: CharSequence) {
        editTextView.initText(text)
    }

    fun setHint(hint: Int) {
        setHint(context.getString(hint))
    }

    fun setHint(hint: CharSequence) {
        editTextView.hint = hint
    }

    fun setLabel(label: Int) {
        setLabel(context.getString(label))
    }

    /**
     * Hidden when empty. The requestLayout call lets the parent re-measure after the visibility
     * and text change.
     */
    fun setLabel(label: CharSequence) {
        labelView.apply {
            text = label
            isVisible = label.isNotEmpty()
            requestLayout()
        }
    }

    fun setHelpText(helpText: Int) {
        setHelpText(context.getString(helpText))
    }

    fun setHelpText(helpText: CharSequence) {
        helpTextView.apply {
            text = helpText
            requestLayout()
            isVisible = helpText.isNotEmpty()
        }
    }

    fun getText() = editTextView.text

    /**
     * Only stores the flag, so the clear button changes on the next text or focus event.
     */
    fun setShowClearIcon(showClearIcon: Boolean) {
        this.showClearIcon = showClearIcon
    }

    fun setImeOptions(imeOptions: Int) {
        editTextView.imeOptions = imeOptions
    }

    fun setConfiguration(configuration: InputConfiguration) {
        editTextView.setConfiguration(configuration)
    }

    /**
     * Also re-enables the edit text, so every state except DISABLED undoes a previous DISABLED
     * styling.
     */
    private fun DesignInputText.restoreTextView() {
        editTextView.isEnabled = true
        editTextView.setTextColor(context.getThemeColor(R.attr.designColorTextPrimary))
        editTextView.setHintTextColor(context.getThemeColor(R.attr.designColorTextSecondary))
    }

    private fun DesignInputText.restoreHelpTextView() {
        helpTextView.setTextColor(context.getThemeColor(R.attr.designColorTextSecondary))
    }

    /**
     * Each branch swaps the field background. ERROR differs from NORMAL and ACTIVE only in the
     * background and in turning the help text to the negative colour. DISABLED greys out both text
     * and hint and disables input.
     */
    private fun setFieldState(fieldState: FieldState) {
        when (fieldState) {
            FieldState.NORMAL -> {
                editTextView.setBackgroundResource(R.drawable.bg_design_field_normal)
                restoreTextView()
                restoreHelpTextView()
            }
            FieldState.ACTIVE -> {
                editTextView.setBackgroundResource(R.drawable.bg_design_field_active)
                restoreTextView()
                restoreHelpTextView()
            }
            FieldState.ERROR -> {
                editTextView.setBackgroundResource(R.drawable.bg_design_field_error)
                restoreTextView()
                helpTextView.setTextColor(context.getThemeColor(R.attr.designColorTextNegative))
            }
            FieldState.DISABLED -> {
                editTextView.setBackgroundResource(R.drawable.bg_design_field_disabled)
                editTextView.setTextColor(context.getThemeColor(R.attr.designColorTextDisabled))
                editTextView.setHintTextColor(context.getThemeColor(R.attr.designColorTextDisabled))
                editTextView.isEnabled = false
                restoreHelpTextView()
            }
        }
    }

    /**
     * Example: with the flag on, focus held and text "5", the button shows. Empty text, null text,
     * lost focus or the flag off each hide it.
     */
    private fun setIcons(
        designInputText: DesignInputText,
        text: CharSequence?,
        hasFocus: Boolean
    ) {
        designInputText.btnClearText.isVisible = designInputText.showClearIcon &&
                hasFocus && text?.isNotEmpty() == true
    }

    private fun setupInput() {
        btnClearText.setOnSafeClickListener { setText("") }

        // Null text is forwarded as an empty string. The icon check uses the edit text's current
        // focus, because a text change carries no focus information.
        editTextView.doOnTextChanged { text, _ ->
            inputCallback(text ?: "")
            setIcons(
                designInputText = this,
                text = text,
                hasFocus = editTextView.isFocused
            )
        }

        // Handling focus changes
        editTextView.doOnFocusChanged { hasFocus ->
            setIcons(
                designInputText = this,
                text = editTextView.text,
                hasFocus = hasFocus
            )
            // The state is restyled before `focusCallback` runs, so the callback sees the field
            // already in its ACTIVE, NORMAL or ERROR styling.
            handleFieldState()
            focusCallback(hasFocus)
            handleMathKeyboard(hasFocus)
        }
    }

    /**
     * On focus gain, the keyboard's responder is pointed at this edit text before `show`, so keys
     * go to this field. Focus loss hides the keyboard.
     */
    internal fun handleMathKeyboard(hasFocus: Boolean) {
        mathKeyboard?.let {
            if (hasFocus) {
                it.setResponder(editTextView)
                it.show()
            } else if (!hasFocus) {
                it.hide()
            }
        }
    }

    /**
     * Priority example: error flag set while focused gives ERROR. No error while focused gives
     * ACTIVE. No error and no focus gives NORMAL. `hasFocus()` is also true when a descendant of
     * the edit text holds focus.
     */
    internal fun handleFieldState() {
        val hasFocus = editTextView.hasFocus()
        when {
            isErrorState -> setFieldState(FieldState.ERROR)
            hasFocus -> setFieldState(FieldState.ACTIVE)
            else -> setFieldState(FieldState.NORMAL)
        }
    }

    /**
     * Stores a single listener, so a later call replaces the earlier one. It is invoked for every
     * text change once the view is attached.
     */
    fun doOnTextChanged(inputCallback: (CharSequence) -> Unit) {
        this.inputCallback = inputCallback
    }

    fun doOnFocusChanged(focusCallback: (Boolean) -> Unit) {
        this.focusCallback = focusCallback
    }

    fun showKeyboard() {
        editTextView.showKeyboard()
    }

    fun hideKeyboard() {
        editTextView.hideKeyboard()
    }

    val designEditText: DesignEditText
        get() = editTextView

    /**
     * A null argument is ignored and leaves any previous keyboard in place. Turning off
     * `showSoftInputOnFocus` stops the system soft keyboard from opening when the field gains
     * focus, leaving input to the math keyboard.
     */
    fun useMathKeyboard(mathInputKeyboard: MathInputKeyboard?) {
        if (mathInputKeyboard == null) return

        mathKeyboard = mathInputKeyboard
        editTextView.showSoftInputOnFocus = false
    }
}
