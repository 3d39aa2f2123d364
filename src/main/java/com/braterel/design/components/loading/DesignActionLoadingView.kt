/*
 * Builds a loading view in code: init adds one centred 40sdp spinner with 12sdp margins on every
 * side over a drawable background. With wrap_content the frame measures 64sdp square (12 + 40 +
 * 12).
 */
package com.braterel.design.components.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.braterel.design.R

class DesignActionLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loadingProgressBar by lazy {
        ProgressBar(context, null, android.R.attr.progressBarStyle)
    }

    init {
        setupView()
    }

    private fun setupView() {
        setupRoot()
    }

    private fun setupRoot() = with(this) {
        elevation = resources.getDimension(R.dimen._12sdp)

        // A null outline provider gives the view no outline, so its 12sdp elevation casts no
        // shadow while still drawing it above lower siblings.
        outlineProvider = null

        // An empty listener makes the view clickable, so it consumes taps instead of passing them
        // to views beneath.
        setOnClickListener {}

        with(loadingProgressBar) {
            layoutParams =
                LayoutParams(
                    resources.getDimensionPixelSize(R.dimen._40sdp),
                    resources.getDimensionPixelSize(R.dimen._40sdp)
                )
                    .also {
                        it.gravity = Gravity.CENTER

                        it.setMargins(
                            resources.getDimensionPixelSize(R.dimen._12sdp),
                            resources.getDimensionPixelSize(R.dimen._12sdp),
                            resources.getDimensionPixelSize(R.dimen._12sdp),
                            resources.getDimensionPixelSize(R.dimen._12sdp)
                        )
                    }

            addView(this)
        }

        setBackgroundResource(R.drawable.bg_design_action_loading_view)
    }
}
