/*
 * A one-line row that pairs a label with an editable text field, both taken from an inflated
 * layout. XML attributes are read once in init and applied through the same public properties
 * callers use later, so XML and code set values the same way. Whenever the field gains focus,
 * whether from a tap on the clickable area or otherwise, the cursor moves to the end of its text.
 * Callers watch edits through doOnTextChanged and mark or clear an error by recolouring the
 * field's text from theme attributes.
 */
package saldo.utils.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import saldo.utils.R
import saldo.utils.extensions.getThemeColor
import saldo.utils.extensions.limitLength
import saldo.utils.extensions.moveCursorToTheEnd
import saldo.utils.extensions.setOnSafeClickListener

class OneLineRowWithEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val tvText: TextView
    private val tvEditText: EditText

    init {
        // The layout must be inflated into this row before the findViewById lookups below can find
        // its children.
        inflate(context, R.layout.view_one_line_row_with_edit_text, this)
        tvText = findViewById(R.id.tvText)
        tvEditText = findViewById(R.id.tvEditText)

        context.obtainStyledAttributes(attrs, R.styleable.OneLineRowWithEditText).apply {
            val text = getString(R.styleable.OneLineRowWithEditText_text)
            if (text != null) {
                // Going through the property rather than tvText keeps XML and runtime setting on
                // one path; an absent attribute leaves the layout's own value.
                this@OneLineRowWithEditText.text = text
            }
            val hint = getString(R.styleable.OneLineRowWithEditText_hint)
            if (hint != null) {
                this@OneLineRowWithEditText.hint = hint
            }
            val editText = getString(R.styleable.OneLineRowWithEditText_editText)
            if (editText != null) {
                this@OneLineRowWithEditText.editText = editText
            }
            val editTextHint = getString(R.styleable.OneLineRowWithEditText_editTextHint)
            if (editTextHint != null) {
                this@OneLineRowWithEditText.editTextHint = editTextHint
            }
            // With no android:inputType in XML this falls back to the layout's input type.
            tvEditText.inputType =
                getInt(R.styleable.OneLineRowWithEditText_android_inputType, tvEditText.inputType)

            // -1 marks the attribute as absent, so a limit is applied only when one is given; for
            // example maxLength="6" calls limitLength(6).
            val maxLength = getInt(R.styleable.OneLineRowWithEditText_android_maxLength, -1)

            if (maxLength != -1) {
                tvEditText.limitLength(maxLength)
            }

            // The TypedArray is released here, so every attribute read must come before this call.
            recycle()
        }

        // A tap anywhere on clickableView focuses the field, and the focus listener below then
        // puts the cursor at the end.
        findViewById<View>(R.id.clickableView).setOnSafeClickListener { tvEditText.requestFocus() }

        tvEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                tvEditText.moveCursorToTheEnd()
            }
        }
    }

    var text: String
        get() = tvText.text.toString()
        set(value) {
            tvText.text = value
        }

    var hint: String
        get() = tvText.hint.toString()
        set(value) {
            tvText.hint = value
        }

    var editText: String
        get() = tvEditText.text.toString()
        set(value) {
            // setText leaves the cursor at the start; when the field already has focus it is moved
            // to the end so typing continues after the new value.
            tvEditText.setText(value)
            if (tvEditText.isFocused) {
                tvEditText.moveCursorToTheEnd()
            }
        }

    var editTextHint: String
        get() = tvEditText.hint.toString()
        set(value) {
            tvEditText.hint = value
        }

    /**
     * Each call adds another watcher without removing earlier ones, so two calls run both actions.
     * The action gets the whole current text, including changes made through the editText setter.
     */
    fun doOnTextChanged(action: (text: CharSequence) -> Unit) {
        tvEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                action(text)
            }

            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable) = Unit
        })
    }

    fun editError() {
        // The error state is only a text colour and stays until clearEditError is called.
        tvEditText.setTextColor(context.getThemeColor(R.attr.appRedColor))
    }

    fun clearEditError() {
        // This sets the theme's primary text colour rather than restoring a colour saved earlier.
        tvEditText.setTextColor(context.getThemeColor(R.attr.appTextColorPrimary))
    }
}
