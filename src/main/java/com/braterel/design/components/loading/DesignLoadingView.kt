/*
 * Builds a loading view in code: a small spinner above a caption, both centred, over a colour
 * taken from XML or the theme. Init reads the DesignLoadingView attributes once, passes the
 * TypedArray through setupRoot and setupTextView, then recycles it, so attributes can only be read
 * inside setupView. setText later replaces the caption.
 */
package com.braterel.design.components.loading

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.braterel.design.Extensions
import com.braterel.design.R

class DesignLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loadingTextView by lazy {
        TextView(context)
    }

    private val loadingProgressBar by lazy {
        ProgressBar(context, null, android.R.attr.progressBarStyleSmall)
    }

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.DesignLoadingView
        ).also {
            // recycle runs only after setupView returns, when both setup steps have finished
            // reading.
            setupView(it)
        }.recycle()
    }

    private fun setupView(attributes: TypedArray) {
        setupRoot(attributes)

        setupTextView(attributes)
    }

    private fun setupRoot(attributes: TypedArray) = with(this) {
        translationZ = resources.getDimension(R.dimen._12sdp)

        // An empty listener makes the view clickable, so taps stop here.
        setOnClickListener {}

        with(loadingProgressBar) {
            layoutParams =
                LayoutParams(
                    resources.getDimensionPixelSize(R.dimen._36sdp),
                    resources.getDimensionPixelSize(R.dimen._36sdp)
                )
                    .also {
                        // FrameLayout shifts a centred child by topMargin minus bottomMargin, so
                        // the spinner's centre sits 24sdp above the view's centre and the
                        // caption's 24sdp below, 48sdp apart.
                        it.gravity = Gravity.CENTER

                        it.setMargins(
                            0,
                            0,
                            0,
                            resources.getDimensionPixelSize(R.dimen._24sdp)
                        )
                    }

            addView(this)
        }

        with(loadingTextView) {
            setTextAppearance(R.style.Typography_BodySecondary)

            // Set after setTextAppearance, so the theme colour wins over any colour in the
            // appearance style.
            setTextColor(with(Extensions) { context.getThemeColor(R.attr.designColorTextPrimary) })

            layoutParams =
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                    .also {
                        it.gravity = Gravity.CENTER

                        it.setMargins(
                            0,
                            resources.getDimensionPixelSize(R.dimen._24sdp),
                            0,
                            0
                        )
                    }

            addView(this)
        }

        // Falls back to the theme's designColorBackgroundPrimary when android:background is not
        // set.
        setBackgroundColor(
            attributes.getColor(
                R.styleable.DesignLoadingView_android_background,
                with(Extensions) { context.getThemeColor(R.attr.designColorBackgroundPrimary) }
            )
        )
    }

    private fun setupTextView(attributes: TypedArray) {
        // getString yields null when android:text is absent, which leaves the caption empty.
        val text = attributes.getString(R.styleable.DesignLoadingView_android_text)

        loadingTextView.text = text
    }

    fun setText(text: String) {
        loadingTextView.text = text
    }
}
