package saldo.utils.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that scales its picture to fill the width (or height, whichever needs more) and
 * keeps the top edge, cropping from the bottom.
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val d = drawable
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            val width = (r - l - paddingLeft - paddingRight).toFloat()
            val height = (b - t - paddingTop - paddingBottom).toFloat()
            val scale = maxOf(width / d.intrinsicWidth, height / d.intrinsicHeight)
            imageMatrix = Matrix().apply { setScale(scale, scale) }
        }
        return super.setFrame(l, t, r, b)
    }
}
