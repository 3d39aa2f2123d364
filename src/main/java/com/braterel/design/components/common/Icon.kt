/*
 * Describes what an image view should show: a default drawable, nothing, an optionally tinted and
 * sized drawable, or a Lottie animation. applyTo puts that choice onto a given view. It makes the
 * view visible first, and only None hides it, so one view can be reused across different icons.
 * Width and height pass through getToPx before they go into the layout params.
 */
package com.braterel.design.components.common

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.airbnb.lottie.LottieAnimationView
import com.braterel.core.extensions.getToPx
import com.braterel.design.R

sealed class Icon {
    class Custom(
        @DrawableRes val res: Int,
        @ColorInt val tint: Int? = null,
        val width: Int? = null,
        val height: Int? = null,
    ) : Icon()

    class Animation(
        @RawRes val res: Int,
        val width: Int,
        val height: Int,
    ) : Icon()

    object Default : Icon()
    object None : Icon()

    fun applyTo(image: AppCompatImageView) {
        image.isVisible = true
        when (this) {
            Default -> {
                image.setImageResource(R.drawable.ic_default)
            }

            None -> {
                // Visibility is reset to true before each apply, so a reused view is shown again.
                image.isVisible = false
            }

            is Custom -> {
                image.setImageResource(res)
                tint?.let { image.setColorFilter(it) }

                // Size is optional but must be given as a pair. Passing only one value throws
                // IllegalArgumentException, and passing neither keeps the view's current size.
                if (width != null || height != null) {
                    requireNotNull(width) { "width and height must be both present or null" }
                    requireNotNull(height) { "width and height must be both present or null" }

                    image.updateLayoutParams {
                        this.width = this@Icon.width.getToPx()
                        this.height = this@Icon.height.getToPx()
                    }
                }
            }

            is Animation -> {
                // Animation needs the view to be a LottieAnimationView; any other view fails this
                // cast.
                image as LottieAnimationView

                image.setAnimation(res)
                image.updateLayoutParams {
                    width = this@Icon.width.getToPx()
                    height = this@Icon.height.getToPx()
                }
                // A repeat count of zero plays the animation once.
                image.repeatCount = 0
                image.playAnimation()
            }
        }
    }
}
