/*
 * Expandable floating action menu made of a main button, up to two secondary buttons, their labels
 * and a dimming background. A tap on the main button or its label toggles between collapsed and
 * expanded. A tap on a secondary button or its label reports its number and collapses, and a tap
 * on the background collapses. Every tap reports an int to callback: -1 on expand, 0 on collapse
 * from the main button, 1 or 2 for the secondary buttons. currentState drives what the main button
 * does, and the private View.show/View.hide extensions fade views in and out over 200 ms.
 */
package saldo.utils.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import saldo.utils.R
import saldo.utils.databinding.FloatingActionMenuBinding
import saldo.utils.extensions.setOnSafeClickListener

class FloatingActionMenu : ConstraintLayout {

    /**
     * There are three states; STATE_HIDDEN is set only by hide() and is left only through show(),
     * which collapses.
     */
    internal companion object {
        private const val STATE_COLLAPSED = 0
        private const val STATE_EXPANDED = 1
        private const val STATE_HIDDEN = 2
    }

    private val binding = FloatingActionMenuBinding.inflate(LayoutInflater.from(context), this, true)

    private val backgroundView = binding.backgroundView
    val mainButton = binding.mainButton
    private val mainButtonLabel = binding.mainButtonLabel
    private val button1 = binding.button1
    private val button1Label = binding.button1Label
    /**
     * Because button2 is typed as FloatingActionButton, the calls button2.hide() and
     * button2.show() resolve to that class's own member methods and not to the private extensions
     * below, since Kotlin prefers members.
     */
    private val button2 = findViewById<FloatingActionButton>(R.id.button2)
    private val button2Label = findViewById<TextView>(R.id.button2Label)

    /**
     * The int passed is -1 when expanding, 0 when collapsing from the main button, and 1 or 2 for
     * the secondary buttons; a background tap collapses without calling it.
     */
    var callback: ((Int) -> Unit) = {}
    /**
     * These stay -1 when the matching styled attribute is absent, because getResourceId returns
     * the given default.
     */
    private var mainCollapsedIcon = -1
    private var mainExpandedIcon = -1
    private var supportButton2 = true
    private var currentState = STATE_COLLAPSED

    constructor(ctx: Context) : this(ctx, null)

    constructor(
        ctx: Context,
        attrs: AttributeSet?
    ) : this(
        ctx,
        attrs,
        0
    )

    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(ctx, attrs, defStyleAttr) {

        val arr = ctx.obtainStyledAttributes(attrs, R.styleable.FloatingActionMenu)
        mainCollapsedIcon =
            arr.getResourceId(R.styleable.FloatingActionMenu_mainButtonCollapsedIcon, -1)
        mainExpandedIcon = arr.getResourceId(R.styleable.FloatingActionMenu_mainButtonExpandedIcon, -1)
        mainButtonLabel.text = arr.getString(R.styleable.FloatingActionMenu_mainButtonLabel)

        button1.setImageDrawable(arr.getDrawable(R.styleable.FloatingActionMenu_button1Icon))
        button1Label.text = arr.getString(R.styleable.FloatingActionMenu_button1Label)

        // Button 2 is treated as present only when an icon attribute was supplied; expandMenu
        // checks this flag before showing it or its label.
        arr.getDrawable(R.styleable.FloatingActionMenu_button2Icon).let {
            supportButton2 = it != null
            button2.setImageDrawable(it)
        }
        button2Label.text = arr.getString(R.styleable.FloatingActionMenu_button2Label)
        arr.recycle()

        backgroundView.apply {
            setOnSafeClickListener {
                collapseMenu()
            }
        }

        mainButton.apply {
            setOnSafeClickListener(100) {
                // In STATE_HIDDEN neither branch matches, so taps are ignored until show() is
                // called.
                when (currentState) {
                    STATE_COLLAPSED -> {
                        callback(-1)
                        expandMenu()
                    }
                    STATE_EXPANDED -> {
                        callback(0)
                        collapseMenu()
                    }
                }
            }
        }

        mainButtonLabel.apply {
            setOnSafeClickListener(100) {
                when (currentState) {
                    STATE_COLLAPSED -> {
                        callback(-1)
                        expandMenu()
                    }
                    STATE_EXPANDED -> {
                        callback(0)
                        collapseMenu()
                    }
                }
            }
        }

        button1.apply {
            setOnSafeClickListener(100) {
                callback(1)
                collapseMenu()
            }
        }

        button1Label.apply {
            setOnSafeClickListener(100) {
                callback(1)
                collapseMenu()
            }
        }

        button2.apply {
            setOnSafeClickListener(100) {
                callback(2)
                collapseMenu()
            }
        }

        button2Label.apply {
            setOnSafeClickListener(100) {
                callback(2)
                collapseMenu()
            }
        }
    }

    fun setOnButtonClickedListener(callback: (Int) -> Unit) {
        this.callback = callback
    }

    /**
     * Unlike collapseMenu, this also hides the main button and marks the state hidden. The
     * collapsed icon is restored once the background fade ends, so the next show() starts with the
     * right icon.
     */
    fun hide() {
        currentState = STATE_HIDDEN
        mainButton.hide()
        button1.hide()
        button2.hide()
        mainButtonLabel.hide()
        button1Label.hide()
        button2Label.hide()
        backgroundView.hide {
            mainButton.setImageResource(mainCollapsedIcon)
        }
    }

    /**
     * show() always ends in the collapsed state, even when called while the menu is expanded.
     */
    fun show() {
        mainButton.show()
        collapseMenu()
    }

    /**
     * The background fades only to 0.8 alpha, so content behind it stays partly visible while it
     * catches taps that collapse the menu.
     */
    private fun expandMenu() {
        currentState = STATE_EXPANDED
        mainButton.setImageResource(mainExpandedIcon)
        backgroundView.show(alphaValue = 0.8f)
        mainButtonLabel.show()
        button1Label.show()
        if (supportButton2) button2Label.show()
        button1.show()
        if (supportButton2) button2.show()
    }

    fun isExpanded() = currentState == STATE_EXPANDED

    /**
     * Button 2 is hidden even if it was never shown. The main icon changes only when the
     * background fade finishes, about 200 ms later.
     */
    fun collapseMenu() {
        currentState = STATE_COLLAPSED
        button1.hide()
        button2.hide()
        mainButtonLabel.hide()
        button1Label.hide()
        button2Label.hide()
        backgroundView.hide {
            mainButton.setImageResource(mainCollapsedIcon)
        }
    }

    /**
     * The view stays laid out but becomes INVISIBLE after the fade. doneListener runs first, and
     * if the animation is cancelled neither step happens.
     */
    private fun View.hide(doneListener: () -> Unit = {}) {
        animate()
            .alpha(0.0f)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) = Unit

                override fun onAnimationEnd(p0: Animator) {
                    doneListener()
                    visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(p0: Animator) = Unit

                override fun onAnimationStart(p0: Animator) = Unit
            })
            .setDuration(200L)
            .start()
    }

    /**
     * Visibility is set when the fade starts, so a view hidden by hide() can receive taps again
     * while it fades in toward alphaValue.
     */
    private fun View.show(alphaValue: Float = 1.0f) {
        animate()
            .alpha(alphaValue)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) = Unit
                override fun onAnimationEnd(p0: Animator) = Unit
                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationStart(p0: Animator) {
                    visibility = View.VISIBLE
                }
            })
            .setDuration(200L)
            .start()
    }
}
