/*
 * Compound view that inflates an image and a text into itself and configures them from its
 * ActionBarContent XML attributes. These attributes set the drawable, the text, the hint and an
 * enabled flag that defaults to true. After creation, setText and text() forward to the inner
 * TextView. setEnable keeps the container and both children in the same enabled state.
 */
package saldo.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import saldo.utils.R

class ActionBarContent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val imageView: ImageView
    private val textView: TextView

    init {
        inflate(context, R.layout.view_action_bar_content, this)
        imageView = findViewById(R.id.image)
        textView = findViewById(R.id.text)

        // attrs may be null; any attribute missing from XML is skipped by the null checks, so the
        // inflated layout keeps its own value.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ActionBarContent)
        array.getDrawable(R.styleable.ActionBarContent_image)?.let(imageView::setImageDrawable)

        array.getString(R.styleable.ActionBarContent_text)?.let(textView::setText)

        array.getString(R.styleable.ActionBarContent_hint)?.let {
            textView.hint = it
        }
        setEnable(array.getBoolean(R.styleable.ActionBarContent_enable, true))
        // Recycled last, after every value including the enable flag has been read from the array.
        array.recycle()
    }

    fun setText(text: String) = textView.setText(text)

    fun setText(resId: Int) = textView.setText(resId)

    fun text() = textView.text

    /**
     * Setting isEnabled on the layout does not pass down to its children, so each child is set
     * explicitly.
     */
    fun setEnable(enable: Boolean) {
        isEnabled = enable
        textView.isEnabled = enable
        imageView.isEnabled = enable
    }
}
