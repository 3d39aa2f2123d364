/*
 * A row with an icon, a title and a LongEditText. The title's hint acts as a label that setActive
 * copies into the text or clears. By default the active state follows the input's focus, and
 * tapping the row focuses the input. That wiring is skipped in the layout editor preview.
 */
package saldo.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import saldo.utils.R
import saldo.utils.extensions.margin
import saldo.utils.extensions.setOnSafeClickListener

class OneLineRowWithLong @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    val ivIcon: ImageView
    val tvTitle: TextView
    val etLong: LongEditText

    /**
     * Alias for etLong.
     */
    val longView: LongEditText
        get() = etLong

    init {
        inflate(context, R.layout.view_row_with_long, this)
        ivIcon = findViewById(R.id.ivIcon)
        tvTitle = findViewById(R.id.tvTitle)
        etLong = findViewById(R.id.etLong)

        context.obtainStyledAttributes(attrs, R.styleable.OneLineRowWithLong).apply {
            ivIcon.setImageDrawable(getDrawable(R.styleable.OneLineRowWithLong_icon))
            getString(R.styleable.OneLineRowWithLong_text)?.let { tvTitle.text = it }
            getString(R.styleable.OneLineRowWithLong_hint)?.let { tvTitle.hint = it }
            // -1 marks the attribute as absent; any value of 0 or more, including 0, overrides the
            // title's start margin.
            getDimension(R.styleable.OneLineRowWithLong_overrideMarginStart, -1f).let { marginStart ->
                if (marginStart >= 0f) {
                    tvTitle.margin(marginStart)
                }
            }
            // Without android:maxLength, 10 is passed to setFilter.
            getInt(R.styleable.OneLineRowWithLong_android_maxLength, 10).let { length -> longView.setFilter(length) }

            // isInEditMode is true in the layout editor preview, where the callback and click
            // listener are not attached.
            if (!isInEditMode) {
                if (getBoolean(R.styleable.OneLineRowWithLong_handleActiveByFocus, true)) {
                    longView.setOnFocusChangedCallback { active -> setActive(active) }
                }
                setOnSafeClickListener { longView.requestFocus() }
            }

            recycle()
        }
    }

    /**
     * Active shows the hint as the title text; inactive sets the text to null, and the TextView
     * then shows its hint instead.
     */
    fun setActive(active: Boolean) {
        when {
            active -> tvTitle.text = tvTitle.hint
            !active -> tvTitle.text = null
        }
    }
}
