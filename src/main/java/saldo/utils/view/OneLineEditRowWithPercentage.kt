/*
 * Builds an input row with an icon, a main EditText and a PercentageEditText, inflated into a root
 * view. Styled attributes set up the main EditText once in init. One attribute is passed on to the
 * percentage field, and only outside layout preview. The main field's focus events go to a
 * listener stored by the overridden setOnFocusChangeListener, with the EditText given as the view.
 * On gaining focus, the root is also shown pressed for a moment. Clicks on the root or the
 * EditText both focus the field and show the keyboard. The other methods forward to the main
 * EditText, and setBlock also disables the percentage field.
 */
package saldo.utils.view

import android.content.Context
import android.text.Editable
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
import saldo.utils.extensions.margin
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.showError
import saldo.utils.extensions.showKeyboard

class OneLineEditRowWithPercentage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val ivIcon: ImageView
    private val tvEditText: EditText
    private val etPercentage: PercentageEditText
    private val vRoot: View

    // внешний "настоящий" listener
    private var externalFocusChangeListener: OnFocusChangeListener? = null

    init {
        // Must run before the findViewById calls, which look for the children it attaches.
        inflate(context, R.layout.view_one_line_edit_row_with_percentage, this)

        ivIcon = findViewById(R.id.ivIcon)
        tvEditText = findViewById(R.id.tvEditText)
        etPercentage = findViewById(R.id.etPercentage)
        vRoot = findViewById(R.id.vRoot)

        val array = context.obtainStyledAttributes(attrs, R.styleable.OneLineEditRowWithPercentage)

        array.getDrawable(R.styleable.OneLineEditRowWithPercentage_image)?.let {
            ivIcon.setImageDrawable(it)
        }

        array.getString(R.styleable.OneLineEditRowWithPercentage_hint)?.let {
            tvEditText.hint = it
        }

        val backgroundRes = array.getResourceId(
            R.styleable.OneLineEditRowWithPercentage_background,
            -1
        )
        if (backgroundRes != -1) {
            tvEditText.setBackgroundResource(backgroundRes)
        }

        // The default is the EditText's current inputType, so without the attribute the layout's
        // value is written back unchanged.
        val inputType = array.getInt(R.styleable.OneLineEditRowWithPercentage_android_inputType, tvEditText.inputType)
        tvEditText.inputType = inputType

        val imeOptions =
            array.getInt(R.styleable.OneLineEditRowWithPercentage_android_imeOptions, 0)
        // Always written. A missing attribute sets imeOptions to 0 and replaces any layout value.
        tvEditText.imeOptions = imeOptions

        val maxLength = array.getInt(R.styleable.OneLineEditRowWithPercentage_android_maxLength, -1)
        if (maxLength != -1) {
            tvEditText.limitLength(maxLength)
        }

        val maxLines = array.getInt(R.styleable.OneLineEditRowWithPercentage_android_maxLines, -1)
        if (maxLines != -1) {
            tvEditText.maxLines = maxLines
        }

        val lines = array.getInt(R.styleable.OneLineEditRowWithPercentage_android_lines, -1)
        if (lines != -1) {
            tvEditText.setLines(lines)
        }

        val enabled =
            array.getBoolean(R.styleable.OneLineEditRowWithPercentage_android_enabled, true)
        tvEditText.isEnabled = enabled
        // The secondary colour is applied but the original colours are not saved. This class has
        // no setEnabled override to restore them.
        if (!enabled) {
            context.getThemeColor(R.attr.appTextColorSecondary)
                .also {
                    tvEditText.setTextColor(it)
                }
        }

        val focusable =
            array.getBoolean(R.styleable.OneLineEditRowWithPercentage_android_focusable, true)
        tvEditText.isFocusable = focusable
        val focusableInTouch =
            array.getBoolean(
                R.styleable.OneLineEditRowWithPercentage_android_focusableInTouchMode,
                true
            )
        tvEditText.isFocusableInTouchMode = focusableInTouch
        // getDimension gives pixels. The -1 default marks the attribute as absent, so an explicit
        // 0 still sets a zero start margin.
        val overrideMarginStart =
            array.getDimension(R.styleable.OneLineEditRowWithPercentage_overrideMarginStart, -1f)
        if (overrideMarginStart >= 0) tvEditText.margin(left = overrideMarginStart)

        val showIcon = array.getBoolean(R.styleable.OneLineEditRowWithPercentage_showIcon, true)
        // GONE, not INVISIBLE, so a hidden icon also gives up its space.
        ivIcon.visibility = if (showIcon) VISIBLE else GONE
        // "проксируем" на PercentageEditText
        if (!isInEditMode) {
            val percentageFilter = array.getBoolean(
                R.styleable.OneLineEditRowWithPercentage_percentageFilter,
                false
            )
            getPercentageView().setPercentageFilter(percentageFilter)
        }

        // Placed after the last read, because a recycled TypedArray can't be read again.
        array.recycle()

        // Here the inner EditText, not this row, is passed to the external listener. Gaining focus
        // marks the root pressed, and a post 50 ms later clears it, so focus gives a short press
        // highlight.
        tvEditText.setOnFocusChangeListener { view, hasFocus ->
            externalFocusChangeListener?.onFocusChange(view, hasFocus)

            if (hasFocus) {
                vRoot.isPressed = true
                vRoot.postDelayed({
                    vRoot?.isPressed = false
                }, 50)
            }
        }

        // Both this listener and the one on the EditText focus the field only if it is unfocused,
        // but they show the keyboard on every click.
        vRoot.setOnSafeClickListener {
            if (!tvEditText.isFocused) {
                tvEditText.requestFocus()
            }
            context.showKeyboard()
        }

        tvEditText.setOnSafeClickListener {
            if (!tvEditText.isFocused) {
                tvEditText.requestFocus()
            }
            context.showKeyboard()
        }
    }

    fun getPercentageView() = etPercentage

    /**
     * The text is always written, even if unchanged, so watchers added by doOnTextChanged fire
     * each time.
     */
    fun setText(text: String?) {
        tvEditText.setText(text)
    }

    fun setText(resId: Int) {
        tvEditText.setText(resId)
    }

    fun setHint(text: String?) {
        tvEditText.hint = text
    }

    fun setHint(resId: Int) {
        tvEditText.setHint(resId)
    }

    fun text(): String = tvEditText.text.toString()

    /**
     * Sets the framework error on the EditText and moves focus to it.
     */
    fun setError(text: String) {
        tvEditText.error = text
        tvEditText.requestFocus()
    }

    override fun setOnFocusChangeListener(focusChangeListener: OnFocusChangeListener?) {
        // просто сохраняем внешний listener, НЕ назначая его на внутренний EditText
        this.externalFocusChangeListener = focusChangeListener
    }

    /**
     * Each call adds another watcher and keeps earlier ones, so every registered action runs on
     * each change.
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

    /**
     * Focus state is the main EditText's only. Focus in etPercentage does not count.
     */
    override fun isFocused(): Boolean {
        return tvEditText.isFocused
    }

    override fun clearFocus() {
        if (tvEditText.isFocused)
            tvEditText.clearFocus()
    }

    /**
     * Unlike the click handlers, this uses the EditText's showKeyboard extension rather than the
     * Context one.
     */
    fun showKeyboard() {
        tvEditText.requestFocus()
        tvEditText.showKeyboard()
    }

    fun showError() {
        tvEditText.showError()
    }

    fun clearError() {
        tvEditText.clearError()
    }

    fun setInputType(inputType: Int) {
        tvEditText.inputType = inputType
    }

    /**
     * Disables both fields and every child. The loop's index childCount yields null and is
     * skipped. This class has no method that turns them back on.
     */
    fun setBlock() {
        tvEditText.isEnabled = false
        etPercentage.isEnabled = false

        for (index in 0..childCount) {
            val v = getChildAt(index) ?: continue
            v.isEnabled = false
        }
    }
}
