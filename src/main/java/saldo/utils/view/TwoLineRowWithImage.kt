/*
 * Builds a row with an optional leading icon, a two-line text block and a trailing image,
 * inflating its children and filling the icon and texts from XML attributes once at construction.
 * Text setters forward to the inner TwoLineRowSimple. The trailing image can come from local
 * sources or from a Uri loaded asynchronously through Glide.
 */
package saldo.utils.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import saldo.utils.R
import saldo.utils.extensions.setOnSafeClickListener

class TwoLineRowWithImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    val ivIcon: ImageView
    val twoLineRow: TwoLineRowSimple
    val ivImage: ImageView

    init {
        View.inflate(context, R.layout.view_two_line_row_image, this)
        ivIcon = findViewById(R.id.ivIcon)
        twoLineRow = findViewById(R.id.twoLineRow)
        ivImage = findViewById(R.id.ivImage)

        context.obtainStyledAttributes(attrs, R.styleable.TwoLineRowWithImage).apply {
            ivIcon.setImageDrawable(getDrawable(R.styleable.TwoLineRowWithImage_icon))
            twoLineRow.text = getString(R.styleable.TwoLineRowWithImage_text)
            twoLineRow.hint = getString(R.styleable.TwoLineRowWithImage_hint)
            twoLineRow.secondaryText = getString(R.styleable.TwoLineRowWithImage_secondaryText)
            twoLineRow.secondaryHint = getString(R.styleable.TwoLineRowWithImage_secondaryHint)
            recycle()
        }
    }

    fun setText(text: CharSequence?) {
        twoLineRow.text = text?.toString()
    }

    fun setSecondaryText(text: CharSequence?) {
        twoLineRow.secondaryText = text?.toString()
    }

    /**
     * Follows the same rules as the image setter below, without Uri support: null hides the icon
     * with GONE, and an unsupported type throws.
     */
    fun <T> setIcon(icon: T) {
        ivIcon.isVisible = icon != null
        if (icon != null) {
            when (icon) {
                is Int -> ivIcon.setImageResource(icon)
                is Drawable -> ivIcon.setImageDrawable(icon)
                is Bitmap -> ivIcon.setImageBitmap(icon)
                else -> throw RuntimeException("icon class is unsupported: ${icon}")
            }
        }
    }

    /**
     * Int, Drawable and Bitmap are shown directly and uncropped, while a Uri is fetched by Glide
     * and circle-cropped; null hides the image.
     */
    fun <T> setImage(icon: T, placeHolderIcon: Drawable? = null) {

        ivImage.isVisible = icon != null
        if (icon != null) {
            when (icon) {
                is Int -> ivImage.setImageResource(icon)
                is Drawable -> ivImage.setImageDrawable(icon)
                is Bitmap -> ivImage.setImageBitmap(icon)
                is Uri -> {
                    // Caching is off both on disk and in memory, so every call loads the Uri
                    // again. The timeout is 300000 ms, five minutes, and the same placeholder is
                    // shown while loading and when the load fails.
                    Glide.with(this)
                        .load(icon)
                        .timeout(300000)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(placeHolderIcon)
                        .error(placeHolderIcon)
                        .into(ivImage)
                }
                else -> throw RuntimeException("icon class is unsupported: ${icon}")
            }
        }
    }

    /**
     * Only taps on the trailing image run this action, not taps elsewhere on the row.
     */
    fun setOnClickImage(action: () -> Unit) {
        ivImage?.setOnSafeClickListener {
            action()
        }
    }

}
