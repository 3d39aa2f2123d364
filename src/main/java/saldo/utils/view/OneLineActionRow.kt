/*
 * A compound row that inflates a layout holding an icon, a text and an error icon, then fills them
 * from XML attributes while it is being built. Callers can later change the text, hide the icon or
 * flag an error. Disabling the row dims and disables each child as well as the row itself.
 */
package saldo.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat

import saldo.utils.R
import saldo.utils.extensions.visible

class OneLineActionRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val ivIcon: ImageView
    private val tvPrimaryText: TextView
    private val ivError: ImageView

    init {
        // Inflation must come first, because the findViewById calls below only find the children
        // once they are attached to this row.
        inflate(context, R.layout.view_one_line_action_row, this)
        ivIcon = findViewById(R.id.ivIcon)
        tvPrimaryText = findViewById(R.id.tvPrimaryText)
        ivError = findViewById(R.id.ivError)

        context.obtainStyledAttributes(attrs, R.styleable.OneLineActionRow).apply {
            ivIcon.setImageDrawable(this.getDrawable(R.styleable.OneLineActionRow_icon))
            getString(R.styleable.OneLineActionRow_text)?.let(tvPrimaryText::setText)
            getString(R.styleable.OneLineActionRow_hint)?.let(tvPrimaryText::setHint)

            // Without the attribute the layout's text color stays.
            @ColorInt val textColor = this.getColor(R.styleable.OneLineActionRow_android_textColor, -1)
            if (hasValue(R.styleable.OneLineActionRow_android_textColor)) tvPrimaryText.setTextColor(textColor)

            // The styled attributes are read in full before recycle, since they must not be used
            // after it.
            recycle()
        }
    }

    fun setText(text: CharSequence) {
        tvPrimaryText.text = text
    }

    fun setText(@StringRes resId: Int) {
        tvPrimaryText.setText(resId)
    }

    fun setIconVisible(visible: Boolean) {
        // INVISIBLE keeps the icon's space, so the text does not shift sideways.
        ivIcon.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setError(isError: Boolean) {
        ivError.visible(isError)
    }

    override fun setEnabled(enabled: Boolean) {
        val alpha: Float = if (enabled) 1F else 0.4F
        (0..childCount).forEach {
            getChildAt(it)
                ?.apply {
                    this.alpha = alpha
                    this.isEnabled = enabled
                }
        }
        super.setEnabled(enabled)
    }
}
