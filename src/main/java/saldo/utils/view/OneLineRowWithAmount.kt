/*
 * A row pairing an icon and title with an AmountEditText for entering an amount. init reads the
 * XML attributes and passes the enabled state, IME action and maximum length on to the amount
 * field. For an enabled row outside the layout editor, it makes a row click focus the field and
 * can link the field's focus to setActive. setActive shows the title's hint as its text while the
 * field is active and clears it otherwise.
 */
package saldo.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import saldo.utils.R
import saldo.utils.extensions.margin
import saldo.utils.extensions.setOnSafeClickListener

class OneLineRowWithAmount  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayoutCompat(context, attrs, defStyle) {

    private val ivIcon: ImageView
    private val tvTitle: TextView
    private val etPrice: AmountEditText

    init {
        inflate(context, R.layout.view_row_with_amount, this)
        ivIcon = findViewById(R.id.ivIcon)
        tvTitle = findViewById(R.id.tvTitle)
        etPrice = findViewById(R.id.etPrice)

        val a = context.obtainStyledAttributes(attrs, R.styleable.OneLineRowWithAmount)
        ivIcon.setImageDrawable(a.getDrawable(R.styleable.OneLineRowWithAmount_icon))
        a.getString(R.styleable.OneLineRowWithAmount_text)?.let { text ->
            tvTitle.text = text
        }
        a.getString(R.styleable.OneLineRowWithAmount_hint)?.let { text ->
            tvTitle.hint = text
        }
        a.getDimension(R.styleable.OneLineRowWithAmount_overrideMarginStart, -1f).takeIf { it >= 0 }?.let {
            tvTitle.margin(it)
        }
        // enabled defaults to true and is applied to both the row and the field. It must be set
        // before the check near the end of init, which reads isEnabled.
        val enable = a.getBoolean(R.styleable.OneLineRowWithAmount_android_enabled, true)
        isEnabled = enable
        priceView.isEnabled = enable

        // Without the imeOptions attribute, the keyboard action defaults to Next.
        val imeOptions = a.getInt(R.styleable.OneLineRowWithAmount_android_imeOptions,
            EditorInfo.IME_ACTION_NEXT)

        priceView.imeOptions = imeOptions
        // The maximum length defaults to 12 and is handed to the field's setFilter.
        val maxLength = a.getInt(R.styleable.OneLineRowWithAmount_android_maxLength, 12)
        priceView.setFilter(maxLength)

        // A disabled row gets neither the click nor the focus wiring, and a later setEnabled(true)
        // does not add them. The layout editor preview skips them as well.
        if (isEnabled && !isInEditMode) {
            val handleActiveByFocus = a.getBoolean(R.styleable.OneLineRowWithAmount_handleActiveByFocus, true)
            if (handleActiveByFocus) {
                priceView.setOnFocusChangedCallback { isActive ->
                    setActive(isActive)
                }
            }
            setOnSafeClickListener {
                priceView.requestFocus()
            }
        }

        a.recycle()
    }

    /**
     * Exposes the amount field itself, so callers read and configure the value on it directly.
     */
    val priceView get() = etPrice

    /**
     * While active, the hint is copied into the text, so a hint set from XML shows as the title
     * while the field has focus. Inactive clears the text, leaving the hint to display.
     */
    fun setActive(active: Boolean) {
        if (active) {
            tvTitle.text = tvTitle.hint
        } else if (!active) {
            tvTitle.text = null
        }
    }

}
