/*
 * A one-line row showing a leading icon, a primary text and an optional trailing image, all from
 * an inflated layout. init reads XML attributes, and the trailing image is made visible only when
 * an image attribute is given. setImage takes several image source types at runtime and shows or
 * hides the image to match. setEnabled dims and toggles the children, while setBlock disables and
 * stops clicks and focus on them without dimming.
 */
package saldo.utils.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import saldo.utils.R

class OneLineRowWithImage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    val ivIcon: ImageView
    val tvPrimaryText: TextView
    val ivImage: ImageView

    init {
        inflate(context, R.layout.view_one_line_row_image, this)
        ivIcon = findViewById(R.id.ivIcon)
        tvPrimaryText = findViewById(R.id.tvPrimaryText)
        ivImage = findViewById(R.id.ivImage)

        context.obtainStyledAttributes(attrs, R.styleable.OneLineRowWithImage).apply {
            // getDrawable returns null when no icon attribute is set, so the icon is cleared in
            // that case.
            ivIcon.setImageDrawable(getDrawable(R.styleable.OneLineRowWithImage_icon))
            val text = getString(R.styleable.OneLineRowWithImage_text)
            if (text != null) {
                tvPrimaryText.text = text
            }
            val hint = getString(R.styleable.OneLineRowWithImage_hint)
            if (hint != null) {
                tvPrimaryText.hint = hint
            }
            val drawable = getDrawable(R.styleable.OneLineRowWithImage_image)
            if (drawable != null) {
                ivImage.visibility = View.VISIBLE
                ivImage.setImageDrawable(drawable)
            }
            // A tint or text colour is applied only when the attribute is set.
            val iconColor = getColor(R.styleable.OneLineRowWithImage_iconColor, Color.WHITE)
            // The Color.WHITE default is never applied, because hasValue guards the tint; with no
            // iconColor the layout's tint stays.
            if (hasValue(R.styleable.OneLineRowWithImage_iconColor)) {
                ivIcon.imageTintList = ColorStateList.valueOf(iconColor)
            }
            val textColor = getColor(R.styleable.OneLineRowWithImage_textColor, Color.WHITE)
            if (hasValue(R.styleable.OneLineRowWithImage_textColor)) {
                tvPrimaryText.setTextColor(textColor)
            }
            recycle()
        }
    }

    fun setText(text: CharSequence) {
        tvPrimaryText.text = text
    }

    fun setText(resId: Int) {
        tvPrimaryText.setText(resId)
    }

    /**
     * T has no bound, so the source type is checked at runtime: an Int is used as a drawable
     * resource id, and null hides the image and loads nothing.
     */
    fun <T> setImage(icon: T?) {
        ivImage.visibility = if (icon != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        icon?.also {
            when (icon) {
                is Int -> ivImage.setImageResource(icon)
                is Drawable -> ivImage.setImageDrawable(icon)
                is Bitmap -> ivImage.setImageBitmap(icon)
                is Uri -> {
                    // Glide takes the timeout in milliseconds: 5 * 60 * 1000 = 300000 ms, five
                    // minutes. Both caches are skipped, so each call loads from the Uri again.
                    Glide.with(this).load(icon).timeout(5 * 60 * 1000)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .into(ivImage)
                }
                else -> throw RuntimeException("icon class is unsupported: $icon")
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // A disabled row is drawn at 0.4 alpha; the alpha goes on each child rather than on the
        // row itself.
        val alpha = if (enabled) {
            1.0f
        } else {
            0.4f
        }
        val childCount = childCount
        for (i in 0..childCount) {
            getChildAt(i)?.apply {
                this.alpha = alpha
                this.isEnabled = enabled
            }
        }
        super.setEnabled(enabled)
    }

    /**
     * Children are disabled and stop taking clicks and focus, but alpha is unchanged and the row's
     * own enabled state is not touched; setEnabled(true) later re-enables children but does not
     * restore clickable or focusable.
     */
    fun setBlock() {
        val childCount = childCount
        for (i in 0..childCount) {
            getChildAt(i)?.apply {
                isEnabled = false
                isClickable = false
                isFocusable = false
            }
        }
    }
}
