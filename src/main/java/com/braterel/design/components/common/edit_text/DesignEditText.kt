/*
 * Makes a text field that takes either free text or, under a Digits configuration, numbers that
 * switch between a display form while unfocused and a plain decimal form while focused. Focus
 * changes drive that switch and add or drop the configured input filter. Text written by code goes
 * through internalSetText, which detaches the stored watcher so listeners hear each such change
 * once, with byUser false. Editor actions run a registered per-action callback, then move focus
 * down or release it.
 */
package com.braterel.design.components.common.edit_text

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import com.braterel.core.extensions.hideKeyboard
import com.braterel.core.extensions.moveCursorToTheEnd
import com.braterel.design.components.keyboard.MathKeyboardResponder

class DesignEditText : AppCompatEditText, MathKeyboardResponder {

    /**
     * Every constructor sets the String configuration before wiring listeners, because
     * configuration is lateinit and the focus and text handlers read it; callers switch to Digits
     * later through setConfiguration.
     */
    constructor(context: Context) : super(context) {
        setConfiguration(InputConfiguration.String)
        setupInput()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setConfiguration(InputConfiguration.String)
        setupInput()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setConfiguration(InputConfiguration.String)
        setupInput()
    }

    /**
     * Kept so internalSetText can detach and reattach this same watcher.
     */
    private var textWatcher: TextWatcher? = null

    private lateinit var configuration: InputConfiguration
    private val imeActionCallbacks: MutableList<ImeActionCallback> = mutableListOf()

    private var inputCallback: (CharSequence?, byUser: Boolean) -> Unit = { _, _ -> }
    private var digitsCallback: (Double?, byUser: Boolean) -> Unit = { _, _ -> }

    private var focusCallback: (Boolean) -> Unit = { }

    private fun setupInput() {
        textWatcher = doAfterTextChanged {
            callbackText(it, true)
        }
        setOnFocusChangeListener { _, hasFocus ->
            handleFocusChanged(hasFocus)
            focusCallback.invoke(hasFocus)
        }
        setOnEditorActionListener { v, actionId, _ ->
            imeActionCallbacks.find { it.actionId == actionId }?.let { it.callback() }

            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    // Move to the next field below, or drop focus when there is none
                    v.focusSearch(View.FOCUS_DOWN)?.requestFocus(View.FOCUS_DOWN) ?: clearAndLostFocus()
                }
                EditorInfo.IME_ACTION_DONE -> {
                    clearAndLostFocus()
                }
                else -> false
            }
        }
    }

    /**
     * Turning focusability off makes the view give up focus; it is switched back on at once so the
     * field can be tapped again. Returns true so the editor action counts as handled.
     */
    private fun clearAndLostFocus(): Boolean {
        hideKeyboard()
        this.isFocusableInTouchMode = false
        this.isFocusable = false
        this.isFocusableInTouchMode = true
        this.isFocusable = true
        return true
    }

    private fun handleFocusChanged(hasFocus: Boolean) {
        val cfg = configuration
        // String leaves the input type untouched because its inputType is null.
        if (cfg.inputType != null) inputType = cfg.inputType!!
        if (hasFocus) {
            if (cfg.inputFilter != null) {
                filters = arrayOf(cfg.inputFilter!!)
            }
            // For Digits, the shown text is parsed with the display formatter and rewritten by
            // doubleFormatter into its plain editable form; on losing focus the reverse conversion
            // runs.
            if (cfg !is InputConfiguration.String && cfg is InputConfiguration.Digits) {
                internalSetText(cfg.doubleFormatter.format(cfg.formatter.parse(text?.toString())))
            }
            setSelection(text?.length ?: 0)
        } else {
            if (cfg.inputFilter != null) {
                // Filters are dropped before the display text is written below, so that text is
                // not run through the decimal filter.
                filters = arrayOf()
            }
            if (cfg !is InputConfiguration.String && cfg is InputConfiguration.Digits) {
                internalSetText(cfg.formatter.format(cfg.doubleFormatter.parse(text?.toString())))
            }
        }
    }

    private fun internalSetText(text: CharSequence?) {
        // Without detaching, setText would fire the watcher and report the change with byUser
        // true; here it is reported exactly once, with byUser false.
        textWatcher?.let { removeTextChangedListener(it) }
        setText(text)
        callbackText(text, false)
        textWatcher?.let { addTextChangedListener(it) }
    }

    private fun callbackText(text: CharSequence?, byUser: Boolean) {
        inputCallback(text, byUser)
        val cfg = configuration
        if (cfg is InputConfiguration.Digits) {
            // The digits listener gets the text as parsed by doubleFormatter, which can be null
            // when it does not parse.
            digitsCallback(cfg.doubleFormatter.parse(text?.toString()), byUser)
        }
    }

    fun initText(text: CharSequence?) {
        // Equal text is skipped so no callback fires. An unfocused field then gets the blur
        // conversion: initDigits(3.5) passes doubleFormatter's text here, and it ends up in the
        // formatter's display form.
        if (this.text?.toString() == text?.toString()) return

        internalSetText(text)

        if (!isFocused) {
            handleFocusChanged(isFocused)
        }
    }

    fun initDigits(digits: Double?) {
        val cfg = configuration
        if (cfg is InputConfiguration.Digits) {
            initText(cfg.doubleFormatter.format(digits))
        }
    }

    fun setConfiguration(configuration: InputConfiguration) {
        this.configuration = configuration
    }

    fun addImeActionListener(actionId: Int, callback: () -> Unit) {
        removeImeActionListener(actionId)
        imeActionCallbacks.add(ImeActionCallback(actionId, callback))
    }

    fun removeImeActionListener(actionId: Int) {
        imeActionCallbacks.removeIf { it.actionId == actionId }
    }

    fun doOnTextChanged(inputCallback: (CharSequence?, byUser: Boolean) -> Unit) {
        this.inputCallback = inputCallback
    }

    fun doOnDigitsChanged(digitsCallback: (Double?, byUser: Boolean) -> Unit) {
        this.digitsCallback = digitsCallback
    }

    fun doOnFocusChanged(focusCallback: (Boolean) -> Unit) {
        this.focusCallback = focusCallback
    }

    override var value: Double
        get() {
            val cfg = configuration
            // Only a Digits field has a numeric value; text that does not parse reads as 0.0.
            if (cfg !is InputConfiguration.Digits) throw RuntimeException()
            return cfg.doubleFormatter.parse(text.toString()) ?: 0.0
        }
        set(value) {
            val cfg = configuration
            if (cfg !is InputConfiguration.Digits) throw RuntimeException()
            // Writes through the Editable with the watcher still attached, so listeners receive
            // byUser true.
            text?.replace(0, text?.length ?: 0, cfg.doubleFormatter.format(value) ?: "")
            moveCursorToTheEnd()
        }

    override fun inputChar(char: Char, clearBeforeInput: Boolean) {
        // clearBeforeInput replaces all text with the character; otherwise a selection is
        // overwritten or the character is inserted at the cursor.
        if (clearBeforeInput) {
            text?.replace(0, (text?.length ?: 0), char.toString())
        } else {
            val selectionStart = this.selectionStart
            val selectionEnd = this.selectionEnd
            if (selectionStart != selectionEnd) {
                text?.replace(selectionStart, selectionEnd, char.toString())
            } else {
                text?.insert(selectionStart, char.toString())
            }
        }
    }

    override fun deleteSelectedChars() {
        val selectionStart = this.selectionStart
        val selectionEnd = this.selectionEnd
        // Deletes the selection, or else the one character before the cursor, like backspace; at
        // position 0 nothing changes.
        if (selectionStart != selectionEnd) {
            text?.delete(selectionStart, selectionEnd)
        } else if (selectionStart > 0) {
            text?.delete(selectionStart - 1, selectionStart)
        }
    }

    private data class ImeActionCallback(val actionId: Int, val callback: () -> Unit)
}
