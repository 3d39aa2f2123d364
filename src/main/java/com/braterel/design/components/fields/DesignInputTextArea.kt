/*
 * A multi-line text field built from an inflated layout: an AppCompatEditText with a label, help
 * text and spacer views whose sizes come from XML attributes. The constructor reads the styled
 * attributes once and sets padding, initial text, hint, line count, IME options, label and help
 * text before recycling the array. Text and focus listeners are installed on each attach to a
 * window, outside the layout editor, and they forward to callbacks stored in fields. The visual
 * state is worked out from isErrorState and focus in handleFieldState, with error taking
 * precedence over focus.
 */
package com.braterel.design.components.fields

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.content.res.getIntOrThrow
import com.braterel.core.extensions.getThemeColor
import com.braterel.core.extensions.hideKeyboard
import com.braterel.core.extensions.showKeyboard
import com.braterel.design.Extensions.getRowPadding
import com.braterel.design.Extensions.getVerticalPadding
import com.braterel.design.R
import com.braterel.design.components.common.FieldState
import com.braterel.design.components.common.RowPadding
import com.braterel.design.components.common.VerticalPadding

class DesignInputTextArea @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Lazy lookups search this view's children, so they only work after inflate in init has added
     * the layout, which is why setupView runs after inflate.
     */
    private val viewVerticalPadding by lazy { this.findViewById<View>(R.id.viewVerticalPadding) }
    private val viewPaddingStart by lazy { this.findViewById<View>(R.id.viewPaddingStart) }
    private val viewPaddingEnd by lazy { this.findViewById<View>(R.id.viewPaddingEnd) }
    private val editTextView by lazy { this.findViewById<AppCompatEditText>(R.id.editTextView) }
    private val labelView by lazy { this.findViewById<AppCompatTextView>(R.id.labelView) }
    private val helpTextView by lazy { this.findViewById<AppCompatTextView>(R.id.helpTextView) }

    /**
     * Every assignment re-applies the visual state at once; clearing it falls back to ACTIVE if
     * the EditText has focus, otherwise NORMAL.
     */
    var isErrorState: Boolean = false
        set(value) {
            field = value
            this.handleFieldState()
        }

    /**
     * The no-op defaults let the watcher and focus listener call these before anyone registers;
     * each holds one callback, and registering again replaces it.
     */
    private var inputCallback: (CharSequence) -> Unit = {}
    private var focusCallback: (Boolean) -> Unit = {}
    /**
     * Kept so setupInput can remove the watcher from the previous attach; without this, every
     * re-attach would add another watcher and fire inputCallback several times per edit.
     */
    private var textWatcher: TextWatcher? = null

    init {
        // The array is only valid until recycle below, so every setup step must read what it needs
        // synchronously.
        val array = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.DesignInputTextArea
        )
        inflate(context, R.layout.design_input_text_area, this)
        this.setupView(array)
        array.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // In layout preview no listeners are installed; attributes were already applied in init.
        if (!this.isInEditMode) {
            this.setupInput()
        }
    }

    private fun setupView(attributes: TypedArray) {
        this.setupRoot(attributes)
        this.setupText(attributes)
        this.setupLabel(attributes)
        this.setupHelpText(attributes)
    }

    private fun setupRoot(attributes: TypedArray) {
        val rowPadding: RowPadding =
            attributes.getRowPadding(R.styleable.DesignInputTextArea_row_padding)

        // FULL_WIDTH and GROUPED take both widths from dimens; CUSTOM requires both paddingStart
        // and paddingEnd, and getDimensionPixelSizeOrThrow throws during construction if either is
        // missing.
        val (paddingStartValue, paddingEndValue) = when (rowPadding) {
            RowPadding.FULL_WIDTH -> {
                Pair(
                    resources.getDimensionPixelSize(R.dimen.design_fullwidth_start),
                    resources.getDimensionPixelSize(R.dimen.design_fullwidth_end)
                )
            }
            RowPadding.GROUPED -> {
                Pair(
                    resources.getDimensionPixelSize(R.dimen.design_grouped_start),
                    resources.getDimensionPixelSize(R.dimen.design_grouped_end)
                )
            }
            RowPadding.CUSTOM -> {
                Pair(
                    attributes.getDimensionPixelSizeOrThrow(R.styleable.DesignInputTextArea_paddingStart),
                    attributes.getDimensionPixelSizeOrThrow(R.styleable.DesignInputTextArea_paddingEnd)
                )
            }
        }

        // Widths are written into the spacers' existing layout params, which exist because they
        // came from the inflated layout.
        this.viewPaddingStart.layoutParams = (this.viewPaddingStart.layoutParams).apply {
            this.width = paddingStartValue
        }

        this.viewPaddingEnd.layoutParams = (this.viewPaddingEnd.layoutParams).apply {
            this.width = paddingEndValue
        }

        val verticalPadding: VerticalPadding =
            attributes.getVerticalPadding(R.styleable.DesignInputTextArea_vertical_padding)

        // The enum picks the height of a spacer view, not real padding; _0 collapses it to zero
        // height.
        val verticalPaddingValue = when (verticalPadding) {
            VerticalPadding._0 -> 0
            VerticalPadding._8 -> this.resources.getDimensionPixelSize(R.dimen._8sdp)
            VerticalPadding._12 -> this.resources.getDimensionPixelSize(R.dimen._12sdp)
            VerticalPadding._16 -> this.resources.getDimensionPixelSize(R.dimen._16sdp)
            VerticalPadding._24 -> this.resources.getDimensionPixelSize(R.dimen._24sdp)
            VerticalPadding._32 -> this.resources.getDimensionPixelSize(R.dimen._32sdp)
        }

        this.viewVerticalPadding.layoutParams = (this.viewVerticalPadding.layoutParams).apply {
            this.height = verticalPaddingValue
        }
    }

    private fun setupText(attributes: TypedArray) {

        val text = attributes.getString(R.styleable.DesignInputTextArea_android_text)
        val hintText = attributes.getString(R.styleable.DesignInputTextArea_android_hint)
        // -1 marks the attribute as absent, and the check below then keeps the EditText's default
        // line count.
        val fixedLines = attributes.getInteger(R.styleable.DesignInputTextArea_fixed_lines, -1)
        this.fixTextSelection()
        this.editTextView.movementMethod = ScrollingMovementMethod()

        // Keep scrolling parents from stealing the gesture while the text area scrolls
        this.editTextView.setOnTouchListener { view, event ->
            view.parent.parent.requestDisallowInterceptTouchEvent(true)
            // Disallow is requested on every event and released on ACTION_UP, so the parent can
            // intercept again once the finger lifts.
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                view.parent.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event to the EditText, so cursor placement, selection and
            // scrolling still work.
            return@setOnTouchListener false
        }

        this.editTextView.setText(text)
        this.editTextView.setHint(hintText)

        if (fixedLines != -1) {
            this.editTextView.setLines(fixedLines)
        }

        // getIntOrThrow throws when imeOptions is not set; runCatching turns that into a failure
        // so the EditText keeps its default options.
        val imeOption = runCatching {
            attributes.getIntOrThrow(R.styleable.DesignInputTextArea_android_imeOptions)
        }

        imeOption.onSuccess {
            this.editTextView.imeOptions = it
        }
    }

    /**
     * Selection and enabled state are switched off now and back on in a runnable posted to the
     * view's message queue, so they return only after the current setup pass finishes.
     */
    private fun fixTextSelection() {
        this.editTextView.isEnabled = false
        this.editTextView.setTextIsSelectable(false)

        this.editTextView.post {
            this.editTextView.isEnabled = true
            this.editTextView.setTextIsSelectable(true)
        }
    }

    private fun setupLabel(attributes: TypedArray) {
        val text = attributes.getString(R.styleable.DesignInputTextArea_label)
        this.labelView.text = text
        // A null or empty label hides the view entirely, so it takes no space.
        this.labelView.visibility = if ((text?.length ?: 0) > 0) VISIBLE else GONE
    }

    private fun setupHelpText(attributes: TypedArray) {
        val text = attributes.getString(R.styleable.DesignInputTextArea_helpText)
        this.helpTextView.text = text
        this.helpTextView.visibility = if ((text?.length ?: 0) > 0) VISIBLE else GONE
    }

    /**
     * Resolves the resource and delegates, so the string and CharSequence paths behave the same.
     */
    fun setText(@StringRes text: Int) {
        val textString = context.getString(text)
        this.setText(textString)
    }

    /**
     * Once attached, this goes through the text watcher, so inputCallback also fires for text set
     * in code.
     */
    fun setText(text: CharSequence) {
        this.editTextView.setText(text)
    }

    fun setHint(@StringRes hint: Int) {
        val textString = context.getString(hint)
        this.setHint(textString)
    }

    fun setHint(hint: CharSequence) {
        this.editTextView.hint = hint
    }

    fun setLabel(@StringRes label: Int) {
        val textString = context.getString(label)
        this.setLabel(textString)
    }

    fun setLabel(label: CharSequence) {
        this.labelView.text = label
        // An empty string hides the label; any non-empty value shows it again.
        this.labelView.visibility = if (label.isNotEmpty()) VISIBLE else GONE
        this.labelView.requestLayout()
    }

    fun setHelpText(@StringRes helpText: Int) {
        val textString = context.getString(helpText)
        this.setHelpText(textString)
    }

    fun setHelpText(helpText: CharSequence) {
        this.helpTextView.text = helpText
        this.helpTextView.requestLayout()
        this.helpTextView.visibility = if (helpText.isNotEmpty()) VISIBLE else GONE
    }

    /**
     * Returns the EditText's live Editable, so edits to it show in the field and reach the
     * watcher.
     */
    fun getText(): Editable? {
        return this.editTextView.text
    }

    fun setImeOptions(imeOptions: Int) {
        this.editTextView.imeOptions = imeOptions
    }

    /**
     * Resets enabled state and the normal text and hint colors that the DISABLED branch changes;
     * each state other than DISABLED calls this.
     */
    private fun restoreTextView() {
        this.editTextView.isEnabled = true
        this.editTextView.setTextColor(
            this.context.getThemeColor(
                R.attr.designColorTextPrimary
            )
        )
        this.editTextView.setHintTextColor(
            this.context.getThemeColor(
                R.attr.designColorTextSecondary
            )
        )
    }

    private fun restoreHelpTextView() {
        this.helpTextView.setTextColor(
            this.context.getThemeColor(
                R.attr.designColorTextSecondary
            )
        )
    }

    /**
     * Each state swaps the EditText background drawable; only ERROR colors the help text negative,
     * and the others reset it to secondary.
     */
    private fun setFieldState(fieldState: FieldState) {
        when (fieldState) {
            FieldState.NORMAL -> {
                this.editTextView.setBackgroundResource(R.drawable.bg_design_field_normal)
                this.restoreTextView()
                this.restoreHelpTextView()
            }
            FieldState.ACTIVE -> {
                this.editTextView.setBackgroundResource(R.drawable.bg_design_field_active)
                this.restoreTextView()
                this.restoreHelpTextView()
            }
            FieldState.ERROR -> {
                this.editTextView.setBackgroundResource(R.drawable.bg_design_field_error)
                this.restoreTextView()

                this.helpTextView.setTextColor(
                    this.context.getThemeColor(
                        R.attr.designColorTextNegative
                    )
                )
            }
            FieldState.DISABLED -> {
                this.editTextView.setBackgroundResource(R.drawable.bg_design_field_disabled)
                this.editTextView.setTextColor(
                    this.context.getThemeColor(
                        R.attr.designColorTextDisabled
                    )
                )
                this.editTextView.setHintTextColor(
                    this.context.getThemeColor(
                        R.attr.designColorTextDisabled
                    )
                )
                // Only restoreTextView, called from another state, re-enables input after this.
                this.editTextView.isEnabled = false
                this.restoreHelpTextView()
            }
        }
    }

    private fun setupInput() {
        // Toggling off then on leaves the field enabled, whatever state earlier code left it in.
        this.editTextView.isEnabled = false
        this.editTextView.isEnabled = true
        this.textWatcher?.let { this.editTextView.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Passes the whole current text, not the changed range, and reads inputCallback at
                // each change, so a callback set after attach is used.
                inputCallback.invoke(sequence)
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        }
        this.textWatcher = watcher
        this.editTextView.addTextChangedListener(watcher)

        // This replaces any focus listener set earlier on the EditText; the state is refreshed
        // before the callback, so the visuals are already updated when it runs.
        this.editTextView.setOnFocusChangeListener { _, isFocused ->
            this.handleFieldState()

            focusCallback.invoke(isFocused)
        }
    }

    private fun handleFieldState() {
        // Focus is read at call time, so setting isErrorState to false while focused restores
        // ACTIVE rather than NORMAL.
        val isActive = this.editTextView.hasFocus()

        if (this.isErrorState) {
            this.setFieldState(FieldState.ERROR)
        } else if (isActive) {
            this.setFieldState(FieldState.ACTIVE)
        } else {
            this.setFieldState(FieldState.NORMAL)
        }
    }

    /**
     * Safe to call before or after attach, since the watcher looks up the field on every change.
     */
    fun doOnTextChanged(callback: (CharSequence) -> Unit) {
        this.inputCallback = callback
    }

    fun doOnFocusChanged(callback: (Boolean) -> Unit) {
        this.focusCallback = callback
    }

    fun showKeyboard() {
        this.editTextView.showKeyboard()
    }

    fun hideKeyboard() {
        this.editTextView.hideKeyboard()
    }

    /**
     * Setting a focus or touch listener on the returned EditText replaces the ones installed here,
     * so state updates and parent scroll handling stop.
     */
    fun getEditText(): AppCompatEditText {
        return this.editTextView
    }

}
