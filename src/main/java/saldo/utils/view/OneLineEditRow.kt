/*
 * Builds one input row from an inflated layout that holds an icon, an EditText, an error icon and
 * a root view. Styled attributes are copied onto the inner EditText once, in init. Most public
 * methods then forward to that EditText. The EditText's focus events are passed to a listener
 * stored by the overridden setOnFocusChangeListener, with this row given as the view. Clicking the
 * root opens the keyboard and runs the listener property. Editing the text hides the error icon.
 * setEnabled(true) puts back the text colours that init saved when the row was disabled from XML.
 */
package saldo.utils.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import saldo.utils.R
import saldo.utils.extensions.clearError
import saldo.utils.extensions.getThemeColor
import saldo.utils.extensions.limitLength
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.showError
import saldo.utils.extensions.showKeyboard
import saldo.utils.extensions.visible

class OneLineEditRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val ivIcon: ImageView
    private val tvEditText: EditText
    private val ivError: ImageView
    private val vRoot: View

    /**
     * Set only through setOnFocusChangeListener. The EditText's own focus listener reads it on
     * every focus change, so it can be swapped or cleared at any time.
     */
    private var externalFocusChangeListener: OnFocusChangeListener? = null

    /**
     * Non-null only from a disabled init until the first setEnabled(true), which applies it once
     * and clears it. A later setEnabled(true) therefore leaves alone any colour set in between.
     */
    private var defaultTextColors: ColorStateList? = null

    init {
        // inflate attaches the layout to this row, so it must run before the findViewById calls
        // below.
        inflate(context, R.layout.view_one_line_edit_row, this)

        ivIcon = findViewById(R.id.ivIcon)
        tvEditText = findViewById(R.id.tvEditText)
        ivError = findViewById(R.id.ivError)
        vRoot = findViewById(R.id.vRoot)

        val array = context.obtainStyledAttributes(attrs, R.styleable.OneLineEditRow)

        array.getDrawable(R.styleable.OneLineEditRow_image)?.let {
            ivIcon.setImageDrawable(it)
        }

        array.getString(R.styleable.OneLineEditRow_hint)?.let {
            tvEditText.hint = it
        }

        // getResourceId returns the -1 default when the attribute is absent, so the layout's
        // background stays.
        val backgroundRes = array.getResourceId(R.styleable.OneLineEditRow_background, -1)
        if (backgroundRes != -1) {
            tvEditText.setBackgroundResource(backgroundRes)
        }

        // Without the attribute, the inputType set in the inflated layout is kept.
        val inputType = array.getInt(R.styleable.OneLineEditRow_android_inputType, -1)
        if (inputType != -1) {
            tvEditText.inputType = inputType
        }

        // Unlike the other attributes, this one is always written. Without it, imeOptions becomes
        // 0 even if the layout set a value.
        val imeOptions = array.getInt(R.styleable.OneLineEditRow_android_imeOptions, 0)
        tvEditText.imeOptions = imeOptions

        val maxLength = array.getInt(R.styleable.OneLineEditRow_android_maxLength, -1)
        if (maxLength != -1) {
            tvEditText.limitLength(maxLength)
        }

        val maxLines = array.getInt(R.styleable.OneLineEditRow_android_maxLines, -1)
        if (maxLines != -1) {
            tvEditText.maxLines = maxLines
        }

        val lines = array.getInt(R.styleable.OneLineEditRow_android_lines, -1)
        if (lines != -1) {
            tvEditText.setLines(lines)
        }

        // The secondary text colour is set only here. setEnabled(true) later restores the original
        // text colour.
        val enabled = array.getBoolean(R.styleable.OneLineEditRow_android_enabled, true)
        tvEditText.isEnabled = enabled
        if (!enabled) {
            defaultTextColors = tvEditText.textColors
            context.getThemeColor(R.attr.appTextColorSecondary)
                .also {
                    tvEditText.setTextColor(it)
                }
        }

        // Both focus flags default to true when the attribute is absent, and they are written
        // either way.
        val focusable = array.getBoolean(R.styleable.OneLineEditRow_android_focusable, true)
        tvEditText.isFocusable = focusable
        val focusableInTouch =
            array.getBoolean(R.styleable.OneLineEditRow_android_focusableInTouchMode, true)
        tvEditText.isFocusableInTouchMode = focusableInTouch

        // Must come after the last attribute read, because a recycled TypedArray can't be read
        // again.
        array.recycle()

        // The guard keeps a tap on an already focused or disabled field from reopening the
        // keyboard or firing listener. The listener property is read at click time, after
        // construction has set its default.
        vRoot.setOnSafeClickListener {
            if (tvEditText.isEnabled && !tvEditText.isFocused) {
                tvEditText.showKeyboard()
                listener.invoke()
            }
        }

        tvEditText.setOnFocusChangeListener { _, hasFocus ->
            externalFocusChangeListener?.onFocusChange(this, hasFocus)
        }

        // Any text change hides the error icon via setError(false). The EditText's own error text
        // set by setError(String) is left as it is.
        tvEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setError(false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    fun setText(text: String?) {
        // Skipping equal text avoids firing every text watcher, including the one that hides the
        // error icon. For null, the current string never equals null, so setText(null) always
        // runs.
        if (tvEditText.text?.toString() != text) {
            tvEditText.setText(text)
        }
    }

    fun setText(resId: Int) {
        tvEditText.setText(resId)
    }

    fun setHint(text: String?) {
        tvEditText.hint = text
    }

    fun setHint(text: Spannable?) {
        tvEditText.hint = text
    }

    fun setHint(resId: Int) {
        tvEditText.setHint(resId)
    }

    fun text(): String = tvEditText.text.toString()

    /**
     * Sets the EditText's framework error and moves focus to it. This is separate from the error
     * icon driven by setError(Boolean).
     */
    fun setError(text: String) {
        tvEditText.error = text
        tvEditText.requestFocus()
    }

    fun setError(isError: Boolean) {
        ivError.visible(isError)
    }

    override fun setOnFocusChangeListener(focusChangeListener: OnFocusChangeListener?) {
        // просто сохраняем внешний listener, НЕ назначая его на внутренний EditText
        this.externalFocusChangeListener = focusChangeListener
    }

    /**
     * Called by the root click after the keyboard is shown, and only while the EditText is enabled
     * and unfocused. It defaults to a no-op.
     */
    var listener: () -> Unit = {}

    /**
     * Each call adds another watcher and keeps the earlier ones, so calling it twice runs both
     * actions on every change.
     */
    fun doOnTextChanged(
        action: (
            text: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) -> Unit
    ) {
        tvEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                action.invoke(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    fun view(): View = tvEditText

    fun cursor(isVisible: Boolean) {
        tvEditText.isCursorVisible = isVisible
    }

    /**
     * Reports the inner EditText's focus. The root click guard and clearFocus rely on the same
     * check.
     */
    override fun isFocused(): Boolean {
        return tvEditText.isFocused
    }

    /**
     * Only the inner EditText's focus is cleared, and super.clearFocus is not called.
     */
    override fun clearFocus() {
        if (tvEditText.isFocused)
            tvEditText.clearFocus()
    }

    /**
     * Focus comes first so that the keyboard opened by the Context extension goes to this
     * EditText.
     */
    fun showKeyboard() {
        tvEditText.requestFocus()
        tvEditText.isCursorVisible = true
        context.showKeyboard()
    }

    fun setInputType(inputType: Int) {
        tvEditText.inputType = inputType
    }

    fun showError() {
        tvEditText.showError()
    }

    fun clearError() {
        tvEditText.clearError()
    }

    override fun setEnabled(enabled: Boolean) {
        vRoot.isClickable = enabled
        tvEditText.isEnabled = enabled
        // Applies the colours saved by a disabled init, then drops them so they are restored only
        // once.
        if (enabled) defaultTextColors?.let { tvEditText.setTextColor(it); defaultTextColors = null }

        val alpha = if (enabled) 1.0f else 0.4f

        // getChildAt returns null for index childCount, and the elvis skips it. Each child gets
        // 1.0 alpha when enabled and 0.4 when disabled.
        for (index in 0..childCount) {
            val v = getChildAt(index) ?: continue
            v.alpha = alpha
            v.isEnabled = enabled
        }

        super.setEnabled(enabled)
    }

    /**
     * Disables the row without dimming or recolouring. A later setEnabled(true) turns back on the
     * EditText and the root's clickability, but not the focusable or EditText clickable flags
     * cleared here.
     */
    fun setBlock() {
        vRoot.isEnabled = false
        vRoot.isClickable = false
        vRoot.isFocusable = false
        tvEditText.isEnabled = false
        tvEditText.isClickable = false
        tvEditText.isFocusable = false

        for (index in 0..childCount) {
            val v = getChildAt(index) ?: continue
            v.isEnabled = false
        }
    }
}
