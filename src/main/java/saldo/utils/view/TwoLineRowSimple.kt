/*
 * Builds a two-line text row whose text and hint setters keep the row's content description in
 * step with what is displayed. For each line the description reads its text or, failing that, its
 * hint. Attributes are applied in init through the same setters, after the child views are looked
 * up.
 */
package saldo.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import saldo.utils.R
import saldo.utils.extensions.visible

class TwoLineRowSimple @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    val tvPrimaryText: TextView
    val tvSecondaryText: TextView

    var text: String?
        get() = tvPrimaryText.text?.toString()
        set(value) {
            tvPrimaryText.text = value
            // Text and hint changes all rebuild the content description.
            this.setAccessibilityText()
        }

    var hint: String?
        get() = tvPrimaryText.hint?.toString()
        set(value) {
            tvPrimaryText.hint = value
            this.setAccessibilityText()
        }

    var secondaryText: String?
        get() = tvSecondaryText.text?.toString()
        set(value) {
            tvSecondaryText.text = value
            this.setAccessibilityText()
        }

    var secondaryHint: String?
        get() = tvSecondaryText.hint?.toString()
        set(value) {
            tvSecondaryText.hint = value
            this.setAccessibilityText()
        }

    var secondaryVisible: Boolean
        get() = tvSecondaryText.isVisible
        set(value) {
            // Visibility is not part of the content description, so a hidden secondary line is
            // still announced.
            tvSecondaryText.visible(value)
        }

    /**
     * Each line contributes its text, or its hint when the text is null or blank, and null parts
     * are dropped. For example, text "Total", no secondary text and secondary hint "none" give
     * "Total none"; with nothing set, the description is an empty string.
     */
    private fun setAccessibilityText() {
        val text = when {
            !text.isNullOrBlank() -> text
            else -> hint
        }
        val secondaryText = when {
            !secondaryText.isNullOrBlank() -> secondaryText
            else -> secondaryHint
        }
        contentDescription = listOfNotNull(text, secondaryText).joinToString(" ")
    }

    init {
        inflate(context, R.layout.view_two_line_row_simple, this)
        tvPrimaryText = findViewById(R.id.tvPrimaryText)
        tvSecondaryText = findViewById(R.id.tvSecondaryText)
        val a = context.obtainStyledAttributes(attrs, R.styleable.TwoLineRowSimple)
        // Each assignment rebuilds the description from the current state, so only after the
        // fourth one does it reflect all attributes.
        text = a.getString(R.styleable.TwoLineRowSimple_text)
        hint = a.getString(R.styleable.TwoLineRowSimple_hint)
        secondaryText = a.getString(R.styleable.TwoLineRowSimple_secondaryText)
        secondaryHint = a.getString(R.styleable.TwoLineRowSimple_secondaryHint)
        a.recycle()
    }
}
