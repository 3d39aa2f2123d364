/*
 * A row with a title and a PercentageEditText, built like OneLineRowWithLong but without an icon.
 * The title's hint is copied into the text while active and cleared otherwise, and by default
 * focus of the percentage input drives that state. XML can also set the input's imeOptions and
 * turn on its percentage filter. Focus wiring, the filter and the row click are applied only
 * outside the layout editor preview.
 */
package saldo.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import saldo.utils.R
import saldo.utils.extensions.margin
import saldo.utils.extensions.setOnSafeClickListener

class OneLineRowWithPercentage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Public read-only access to the private etPercentage.
     */
    val percentageView: PercentageEditText
        get() = etPercentage

    private val tvTitle: TextView
    private val etPercentage: PercentageEditText

    init {
        inflate(context, R.layout.view_row_with_percentage, this)
        tvTitle = findViewById(R.id.tvTitle)
        etPercentage = findViewById(R.id.etPercentage)

        context.obtainStyledAttributes(attrs, R.styleable.OneLineRowWithPercentage).apply {
            getString(R.styleable.OneLineRowWithPercentage_text)?.let { tvTitle.text = it }
            getString(R.styleable.OneLineRowWithPercentage_hint)?.let { tvTitle.hint = it }
            getDimension(R.styleable.OneLineRowWithPercentage_overrideMarginStart, -1f).let { marginStart ->
                if (marginStart >= 0f) {
                    tvTitle.margin(marginStart)
                }
            }
            // -1 marks the attribute as absent; any non-negative value replaces the imeOptions set
            // in the layout.
            getInt(R.styleable.OneLineRowWithPercentage_android_imeOptions, -1).let { imeOptions ->
                if (imeOptions >= 0) {
                    etPercentage.imeOptions = imeOptions
                }
            }

            if (!isInEditMode) {
                if (getBoolean(R.styleable.OneLineRowWithPercentage_handleActiveByFocus, true)) {
                    percentageView.setOnFocusChangedCallback { active -> setActive(active) }
                }
                // The filter flag defaults to false and is passed even when the attribute is
                // absent, so setPercentageFilter runs on every non-preview inflation.
                percentageView.setPercentageFilter(getBoolean(R.styleable.OneLineRowWithPercentage_percentageFilter, false))
                setOnSafeClickListener { percentageView.requestFocus() }
            }

            recycle()
        }
    }

    /**
     * Active shows the hint as the title text; inactive sets the text to null, and the TextView
     * then shows its hint.
     */
    fun setActive(active: Boolean) {
        when {
            active -> tvTitle.text = tvTitle.hint
            !active -> tvTitle.text = null
        }
    }
}
