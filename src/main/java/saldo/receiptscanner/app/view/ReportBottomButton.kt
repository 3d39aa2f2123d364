/*
 * A button-like row with an icon and a label, both read from the ReportBottomButton styleable
 * attributes, whose tint follows its clickable state. The layout is inflated into this view before
 * anything else, so the id lookups in init and setClickable find its children.
 */
package saldo.receiptscanner.app.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import saldo.receiptscanner.app.R

class ReportBottomButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
): LinearLayoutCompat(
        context, attrs
) {

    init {
        inflate(context, R.layout.view_report_bottombutton, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReportBottomButton)

        // Index 1 is read as the label and index 0 as the icon; these indexes depend on the order
        // of the generated R.styleable.ReportBottomButton array, and a missing attribute leaves
        // the layout's own value.
        typedArray.getString(1)?.let {
            findViewById<TextView>(R.id.textView)?.text = it
        }
        typedArray.getDrawable(0)?.let {
            findViewById<ImageView>(R.id.imageView)?.setImageDrawable(it)
        }
        // Recycled only after both reads, since the TypedArray cannot be used afterwards.
        typedArray.recycle()
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)

        // Clickable tints with the theme's colorPrimary, otherwise appTextColorSecondary;
        // value.data is used directly as a color int, which holds only when the attribute resolves
        // to a plain color, and SRC_IN recolours only the icon's opaque pixels.
        if (clickable) {
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.colorPrimary, value, true)
            val color = value.data
            findViewById<ImageView>(R.id.imageView)?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            findViewById<TextView>(R.id.textView)?.setTextColor(color)
        } else {
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.appTextColorSecondary, value, true)
            val color = value.data
            findViewById<ImageView>(R.id.imageView)?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            findViewById<TextView>(R.id.textView)?.setTextColor(color)
        }
    }
}
