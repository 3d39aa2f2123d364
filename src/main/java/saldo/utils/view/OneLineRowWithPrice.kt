/*
 * Builds a row from an inflated layout with an icon, a title and a price field, configured from
 * XML attributes once during construction. Enabled state comes from android:enabled and is applied
 * to both the row and the price field before any listeners are attached. A row that is disabled in
 * XML, or drawn in the layout editor preview, therefore gets no click or focus listeners.
 * Otherwise a tap anywhere on the row moves focus to the price field, and when handleActiveByFocus
 * is on, that field's focus changes are passed to setActive.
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

class OneLineRowWithPrice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val etPrice: PriceEditText
    private val tvTitle: TextView
    private val ivIcon: ImageView

    init {
        // Inflate the layout for the custom view.
        inflate(context, R.layout.view_row_with_price, this)
        
        // Initialize views.
        etPrice = findViewById(R.id.etPrice)
        tvTitle = findViewById(R.id.tvTitle)
        ivIcon = findViewById(R.id.ivIcon)

        // Retrieve custom attributes and apply them.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OneLineRowWithPrice)
        
        ivIcon.setImageDrawable(typedArray.getDrawable(R.styleable.OneLineRowWithPrice_icon))
        typedArray.getString(R.styleable.OneLineRowWithPrice_text)?.let { tvTitle.text = it }
        typedArray.getString(R.styleable.OneLineRowWithPrice_hint)?.let { tvTitle.hint = it }

        // The -1f default marks the attribute as unset, so any value set in XML, including 0dp,
        // replaces the title's start margin.
        val textMarginStartOverride =
            typedArray.getDimension(R.styleable.OneLineRowWithPrice_overrideMarginStart, -1f)
        if (textMarginStartOverride >= 0) {
            tvTitle.margin(left = textMarginStartOverride)
        }
        
        val handleActiveByFocus =
            typedArray.getBoolean(R.styleable.OneLineRowWithPrice_handleActiveByFocus, true)
        val enabled = typedArray.getBoolean(R.styleable.OneLineRowWithPrice_android_enabled, true)
        
        isEnabled = enabled
        etPrice.isEnabled = enabled

        // Without android:imeOptions the keyboard action is Next, so the keyboard moves on to the
        // following field.
        etPrice.imeOptions = typedArray.getInt(R.styleable.OneLineRowWithPrice_android_imeOptions, EditorInfo.IME_ACTION_NEXT)

        // Set up click and focus listeners if the view is enabled.
        if (isEnabled && !isInEditMode) {
            if (handleActiveByFocus) {
                getPriceView().setOnFocusChangedCallback {
                    setActive(it)
                }
            }

            setOnSafeClickListener {
                getPriceView().requestFocus()
            }
        }
        
        // The typed array must not be read after recycling, so it is released only after every
        // attribute has been read.
        typedArray.recycle()
    }

    fun setActive(isActive: Boolean) {
    }

    fun getPriceView() = etPrice

    /**
     * Disables the price field and each child view, but leaves the row's own enabled flag
     * unchanged.
     */
    fun setBlock() {
        etPrice.isEnabled = false
        
        // Disable all child views.
        for (i in 0..childCount) {
            getChildAt(i)?.isEnabled = false
        }
    }
}
