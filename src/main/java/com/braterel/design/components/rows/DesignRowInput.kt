/*
 * A form row that shows a title above an editable value, inflates its layout and configures title,
 * value, hint, IME options and side padding from XML attributes during construction. The inner
 * DesignEditText's text and focus events pass through this row to callbacks registered with
 * doOnTextChanged and doOnFocusChanged. Focus changes recolor the underline and then either
 * request the system soft keyboard or, once useMathKeyboard has supplied a MathInputKeyboard,
 * attach the field to that keyboard instead. The hint is shown only while the value is empty.
 */
package com.braterel.design.components.rows

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.content.res.getIntOrThrow
import androidx.core.view.updateLayoutParams
import com.braterel.core.extensions.getThemeColor
import com.braterel.core.extensions.setOnSafeClickListener
import com.braterel.core.extensions.showKeyboard
import com.braterel.design.Extensions
import com.braterel.design.R
import com.braterel.design.components.common.RowPadding
import com.braterel.design.components.common.edit_text.DesignEditText
import com.braterel.design.components.common.edit_text.InputConfiguration
import com.braterel.design.components.keyboard.MathInputKeyboard

class DesignRowInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clickArea: View by lazy { findViewById(R.id.clickArea) }
    private val viewPaddingStart: View by lazy { findViewById(R.id.viewPaddingStart) }
    private val viewPaddingEnd: View by lazy { findViewById(R.id.viewPaddingEnd) }
    private val titleView: AppCompatTextView by lazy { findViewById(R.id.titleView) }
    private val valueView: DesignEditText by lazy { findViewById(R.id.valueView) }
    private val valueUnderlineView: View by lazy { findViewById(R.id.valueUnderlineView) }

    private var mathKeyboard: MathInputKeyboard? = null
    /**
     * Kept from the attributes so the hint can be put back whenever the text becomes empty again.
     */
    private var originalHint: String? = null

    private var inputCallback: (CharSequence) -> Unit = {}
    private var focusCallback: (Boolean) -> Unit = {}

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DesignRowInput)
        // Inflation must come before setupView, because the lazy view lookups resolve on first
        // access and would find nothing before the layout exists.
        ConstraintLayout.inflate(context, R.layout.design_row_input, this)
        setupView(typedArray)
        // Recycled only after setup, so every attribute must be read inside setupView.
        typedArray.recycle()
    }

    private fun setupView(typedArray: TypedArray) {
        setupTitle(typedArray)
        setupValue(typedArray)
        setupRoot(typedArray)
    }

    private fun setupRoot(typedArray: TypedArray) {
        // A tap anywhere on the row moves focus into the value field, which also opens whichever
        // keyboard applies.
        clickArea.setOnSafeClickListener {
            valueView.requestFocus()
            showSoftKeyboardForValue()
        }

        // FULL_WIDTH and GROUPED take fixed dimensions. Any other value reads paddingStart and
        // paddingEnd from the attributes, and getDimensionPixelSizeOrThrow throws if either
        // attribute is missing.
        val rowPadding = with(Extensions) { typedArray.getRowPadding(R.styleable.DesignRowInput_row_padding) }
        val (startPadding, endPadding) = if (rowPadding == RowPadding.FULL_WIDTH) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.design_fullwidth_start) to
                resources.getDimensionPixelSize(R.dimen.design_fullwidth_end)
            horizontalPadding
        } else if (rowPadding == RowPadding.GROUPED) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.design_grouped_start) to
                resources.getDimensionPixelSize(R.dimen.design_grouped_end)
            horizontalPadding
        } else {
            typedArray.getDimensionPixelSizeOrThrow(R.styleable.DesignRowInput_paddingStart) to
                typedArray.getDimensionPixelSizeOrThrow(R.styleable.DesignRowInput_paddingEnd)
        }

        // Padding is applied as the widths of two spacer views rather than as the row's own
        // padding.
        viewPaddingStart.updateLayoutParams { width = startPadding }
        viewPaddingEnd.updateLayoutParams { width = endPadding }
    }

    private fun setupTitle(typedArray: TypedArray) {
        val title = typedArray.getString(R.styleable.DesignRowInput_title)
        this.titleView.text = title
    }

    private fun setupValue(typedArray: TypedArray) {
        val value = typedArray.getString(R.styleable.DesignRowInput_value)
        originalHint = typedArray.getString(R.styleable.DesignRowInput_valueHint)
        this.valueView.setText(value)
        // The hint appears only when the initial value is null or empty.
        this.valueView.hint = if (value.isNullOrEmpty()) originalHint else null

        // runCatching swallows the exception that getIntOrThrow raises when imeOptions is not set,
        // so the edit text keeps its default options.
        runCatching {
            val imeOptions = typedArray.getIntOrThrow(R.styleable.DesignRowInput_android_imeOptions)
            valueView.imeOptions = imeOptions
        }

        // Only changes flagged isResult reach the external callback, and a null text is passed as
        // empty. The hint is updated on every change.
        valueView.doOnTextChanged { text, isResult ->
            if (isResult) inputCallback(text ?: "")
            this.valueView.hint = if (text.isNullOrEmpty()) originalHint else null
        }
        // The external callback runs first, then the underline color changes, then the math
        // keyboard is shown or hidden.
        valueView.doOnFocusChanged { hasFocus ->
            focusCallback(hasFocus)
            handleFocusChanged(hasFocus)

            handleMathKeyboard(hasFocus)
            if (hasFocus) showSoftKeyboardForValue()
        }
    }

    private fun handleFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            valueUnderlineView.setBackgroundColor(context.getThemeColor(R.attr.designColorIconAccent))
            showSoftKeyboardForValue()
        } else if (!hasFocus) {
            valueUnderlineView.setBackgroundColor(context.getThemeColor(R.attr.designColorGreyscale3))
        }
    }

    private fun showSoftKeyboardForValue() {
        // Once a math keyboard is set, the system keyboard is never requested from this row.
        if (mathKeyboard == null) valueView.showKeyboard()
    }

    private fun handleMathKeyboard(hasFocus: Boolean) {
        // Does nothing until useMathKeyboard has stored a keyboard.
        val keyboard = mathKeyboard ?: return

        if (hasFocus) {
            keyboard.setResponder(valueView)
            keyboard.show()
        } else if (!hasFocus) {
            keyboard.hide()
        }
    }

    fun setTitle(@StringRes title: Int) = setTitle(context.getString(title))

    fun setTitle(title: CharSequence) {
        titleView.text = title
        titleView.requestLayout()
    }

    fun setValue(@StringRes value: Int) = setValue(context.getString(value))

    fun setValue(value: CharSequence) {
        valueView.setText(value)
        valueView.requestLayout()
    }

    fun getValue(): CharSequence {
        // A null text is returned as an empty sequence.
        return valueView.text ?: ""
    }

    fun setImeOptions(imeOptions: Int) {
        valueView.imeOptions = imeOptions
    }

    fun setConfiguration(configuration: InputConfiguration) {
        this.valueView.setConfiguration(configuration)
    }

    fun doOnTextChanged(callback: (CharSequence) -> Unit) {
        // Only one callback is held, so a later call replaces the earlier one. The default does
        // nothing.
        this.inputCallback = callback
    }

    fun doOnFocusChanged(callback: (Boolean) -> Unit) {
        this.focusCallback = callback
    }

    fun getDesignEditText() = valueView

    fun useMathKeyboard(keyboard: MathInputKeyboard?) {
        // A null keyboard is ignored, so an installed keyboard cannot be removed here. Turning off
        // showSoftInputOnFocus stops the system IME from opening on focus.
        if (keyboard == null) return
        this.mathKeyboard = keyboard
        this.valueView.showSoftInputOnFocus = false
    }

    /**
     * Clicks are handled by clickArea, so listeners set on the row itself are discarded.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // Disabled for this component
    }

}
