/*
 * A horizontal segmented control built on FrameLayout that shows two or three icon segments with a
 * highlighted pill over the selected one. The icons come from XML attributes, and the child views
 * are only built in a posted callback, once the control has a measured width. Tapping an icon or
 * flinging the pill calls setActive, which tints every icon with the inactive colour and then
 * hands the chosen drawable to ActiveView. ActiveView notifies the listener, swaps and tints its
 * own icon, and slides to the segment with translationX. Segment indices are 0 for start, 1 for
 * middle and 2 for end, even when only two segments exist.
 */
package com.braterel.design.components.segmented_control

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.getDrawableOrThrow
import androidx.core.text.TextUtilsCompat
import androidx.core.view.GestureDetectorCompat

import com.braterel.core.extensions.getThemeColor
import com.braterel.core.extensions.setOnSafeClickListener
import com.braterel.design.R

import java.util.Locale

class DesignSegmentedControlIcon : FrameLayout {

    /**
     * Tint for the icons that are not selected; setActive reapplies it to all icon views on every
     * selection.
     */
    private var iconColor = Color.WHITE

    internal var iconColorActive = Color.WHITE

    private var segmentStartIcon: Drawable? = null
    private var segmentMiddleIcon: Drawable? = null
    private var segmentEndIcon: Drawable? = null

    /**
     * Reads the default locale on each access rather than the view's layout direction, so fling
     * direction and pill offsets follow the locale.
     */
    internal val isRtlEnabled: Boolean
        get() {
            return (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)
        }

    /**
     * True only when the middle drawable attribute resolved in setParams; it decides the divisor
     * in step and whether the middle view exists.
     */
    private var supportThreeSegments: Boolean = false

    /**
     * Receives 0, 1 or 2, where 2 is the end segment in both modes; it is called before the pill
     * moves.
     */
    private var onSegmentSelectedListener: (Int) -> Unit = {}

    fun setOnSegmentSelectedListener(onSegmentSelectedListener: (Int) -> Unit) {
        this.onSegmentSelectedListener = onSegmentSelectedListener
    }

    constructor(context: Context) : super(context) {
        setParams(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setParams(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        setParams(context, attrs)
    }

    fun setIconForSegmentStart(@DrawableRes iconRes: Int) {
        setIconForSegmentStart(ContextCompat.getDrawable(context, iconRes))
    }

    /**
     * Before initViews runs, only the stored drawable changes and is picked up later; afterwards
     * the icon view is updated, and the pill too when this segment is selected.
     */
    fun setIconForSegmentStart(icon: Drawable?) {
        this.segmentStartIcon = icon
        if (::stateStartView.isInitialized) stateStartView.setImageDrawable(icon)
        if (activePos == 0 && ::activeStateView.isInitialized) {
            activeStateView.setIcon(icon)
        }
    }

    fun setIconForSegmentMiddle(@DrawableRes iconRes: Int) {
        setIconForSegmentMiddle(ContextCompat.getDrawable(context, iconRes))
    }

    fun setIconForSegmentMiddle(icon: Drawable?) {
        this.segmentMiddleIcon = icon
        if (::stateMiddleView.isInitialized) stateMiddleView.setImageDrawable(icon)
        if (activePos == 1 && ::activeStateView.isInitialized) {
            activeStateView.setIcon(icon)
        }
    }

    fun setIconForSegmentEnd(@DrawableRes iconRes: Int) {
        setIconForSegmentEnd(ContextCompat.getDrawable(context, iconRes))
    }

    fun setIconForSegmentEnd(icon: Drawable?) {
        this.segmentEndIcon = icon
        if (::stateEndView.isInitialized) stateEndView.setImageDrawable(icon)
        if (activePos == 2 && ::activeStateView.isInitialized) {
            activeStateView.setIcon(icon)
        }
    }

    /**
     * A null attrs throws, which includes the context-only constructor, so the control needs XML
     * attributes with at least the start and end icons.
     */
    private fun setParams(context: Context, attrs: AttributeSet?) {
        if (attrs == null) throw RuntimeException("Position attributes is required")

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DesignSegmentedControlIcon)

        segmentStartIcon = typedArray.getDrawableOrThrow(R.styleable.DesignSegmentedControlIcon_segment_start_icon)
        // getDrawableOrThrow throws when the attribute is absent, and catching it here turns a
        // missing middle icon into two-segment mode; a missing start or end icon still throws.
        supportThreeSegments = try {
            segmentMiddleIcon = typedArray.getDrawableOrThrow(R.styleable.DesignSegmentedControlIcon_segment_middle_icon)
            true
        } catch (e: Throwable) {
            false
        }
        segmentEndIcon = typedArray.getDrawableOrThrow(R.styleable.DesignSegmentedControlIcon_segment_end_icon)

        iconColor = context.getThemeColor(R.attr.designColorIconSecondary)
        iconColorActive = context.getThemeColor(R.attr.designColorIconPrimary)

        segmentedControlBackground = R.drawable.design_segmented_control_background
        segmentedControlBackgroundActive = R.drawable.design_segmented_control_background_active

        segmentedControlTextAppearance = R.style.Typography_TitleSecondary

        isWrapWidth = typedArray.getBoolean(R.styleable.DesignSegmentedControlIcon_wrap_width, false)

        typedArray.recycle()

        // Making View sizes working
        post {
            // Posted so that measuredWidth, and hence step, is known; with wrap width, a second
            // post waits for the layout that follows the width change.
            if (isWrapWidth) {
                fixWrapWidth()
                post {
                    initViews()
                }
            } else {
                initViews()
            }
        }
    }

    private var isWrapWidth: Boolean = false

    /**
     * Reassigning layoutParams requests a new layout; the width is 52sdp per segment, so three
     * segments get 3 × 52sdp.
     */
    private fun fixWrapWidth() {
        layoutParams = layoutParams.also {
            it.width = if (supportThreeSegments) context.resources.getDimensionPixelSize(R.dimen._52sdp) * 3
            else context.resources.getDimensionPixelSize(R.dimen._52sdp) * 2
        }
    }

    /**
     * Width of one segment inside the padding; for example a 300 px width with 8 px padding gives
     * (300 − 16) / 3 = 94 in three-segment mode and 142 in two-segment mode.
     */
    private val step: Int
        get() {
            return if (supportThreeSegments)
                (measuredWidth - (padding * 2)) / 3
            else
                (measuredWidth - (padding * 2)) / 2
        }

    /**
     * The order is the z-order: background first, then icons, then the pill last so it draws over
     * the selected icon.
     */
    private fun initViews() {
        initBg()
        stateStartView = makeIcon(segmentStartIcon) { it.gravity = Gravity.START or Gravity.CENTER_VERTICAL }.also { addView(it) }
        if (supportThreeSegments) stateMiddleView = makeIcon(segmentMiddleIcon) { it.gravity = Gravity.CENTER }.also { addView(it) }
        stateEndView = makeIcon(segmentEndIcon) { it.gravity = Gravity.END or Gravity.CENTER_VERTICAL }.also { addView(it) }
        initActiveState()
    }

    private fun initBg() {
        addView(View(context).also {
            it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen._36sdp)).also {
                it.gravity = Gravity.CENTER
            }
            it.setBackgroundResource(segmentedControlBackground)
        })
    }

    /**
     * setActive(0, false, false) snaps the pill to the start segment without animation or a
     * listener call; it must come after the icon views exist, because setActive tints them.
     */
    private fun initActiveState() {
        activeStateView = ActiveView(context)
        addView(activeStateView)
        setActive(0, false, false)
        initListeners()
        // Returning true consumes every touch on the pill, so flings are detected and touches
        // there never reach the icon underneath.
        activeStateView.setOnTouchListener { _, event ->
            gestureDetectorCompat.onTouchEvent(event)
            true // Consume the event
        }
    }

    private fun initListeners() {
        // The end icon selects index 2 in both modes, matching setActive's mapping to
        // segmentEndIcon.
        stateStartView.setOnSafeClickListener { setActive(0) }
        if (supportThreeSegments) stateMiddleView.setOnSafeClickListener { setActive(1) }
        stateEndView.setOnSafeClickListener { setActive(2) }
    }

    private val gestureDetectorCompat: GestureDetectorCompat by lazy {
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            // A positive e1.x − e2.x means the finger moved left, which is a step back in
            // left-to-right layouts and a step forward in right-to-left ones.
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (e1.x - e2.x > 0) {
                    if (isRtlEnabled) tryToNextStep()
                    else tryToPrevStep()
                } else {
                    if (isRtlEnabled) tryToPrevStep()
                    else tryToNextStep()
                }
                return false
            }
        })
    }

    /**
     * From 0 it moves to 1, or straight to 2 without a middle segment; at 2 nothing happens.
     */
    internal fun tryToNextStep() {
        when (activePos) {
            0 -> {
                if (this.supportThreeSegments) setActive(1)
                else setActive(2)
            }
            1 -> setActive(2)
        }
    }

    /**
     * Mirrors tryToNextStep: from 2 it goes to 1 or 0, and at 0 it stays put.
     */
    internal fun tryToPrevStep() {
        when (activePos) {
            1 -> setActive(0)
            2 -> {
                if (this.supportThreeSegments) setActive(1)
                else setActive(0)
            }
        }
    }


    /**
     * The sliding pill; as an inner class it reads the outer step, padding and colours, so it must
     * only be created after measurement.
     */
    inner class ActiveView(context: Context) : FrameLayout(context) {

        internal val imageView: ImageView = ImageView(context).also {
            it.layoutParams = LayoutParams(step, context.resources.getDimensionPixelSize(R.dimen._32sdp)).also {
                it.gravity = Gravity.CENTER
            }
            val p = context.resources.getDimensionPixelSize(R.dimen._4sdp)
            it.setPadding(p, p, p, p)
        }

        init {
            layoutParams = LayoutParams(step, context.resources.getDimensionPixelSize(R.dimen._30sdp), Gravity.START or Gravity.CENTER_VERTICAL)
            setBackgroundResource(segmentedControlBackgroundActive)
            addView(imageView)
        }

        fun setIcon(icon: Drawable?) {
            imageView.setImageDrawable(icon)
        }

        /**
         * The listener gets the unmirrored pos, while the offset uses activePos, which setActive
         * has already set to pos, mirrored for right-to-left layouts.
         */
        fun setActiveIcon(icon: Drawable?, pos: Int, animate: Boolean = true, invokeListener: Boolean = true) {

            if (invokeListener) {
                onSegmentSelectedListener(pos)
            }

            // Mirror the position for right-to-left layouts
            var index = if (isRtlEnabled) {
                when (activePos) {
                    0 -> 2
                    2 -> 0
                    else -> 1
                }
            } else {
                activePos
            }
            // Fades out over 150 ms and reverses once, 300 ms in all; the icon is swapped and
            // tinted at the repeat, while it is fully transparent.
            if (animate) {
                imageView.startAnimation(AlphaAnimation(1.0f, 0.0f).apply {
                    this.duration = 150
                    this.repeatCount = 1
                    this.repeatMode = Animation.REVERSE
                    this.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {
                        }
                        override fun onAnimationEnd(p0: Animation?) {
                        }
                        override fun onAnimationRepeat(p0: Animation?) {
                            imageView.setImageDrawable(icon)
                            println("iconColorActive")
                            imageView.setColorFilter(iconColorActive)
                        }
                    })
                })
            } else {
                imageView.setImageDrawable(icon)
                println("iconColorActive")
                imageView.setColorFilter(iconColorActive)
            }
            // In LTR the pill is gravity-START on the left, so offsets grow rightward; for example
            // index 2 with three segments, step 94 and padding 8 gives 8 + 188 = 196. In RTL START
            // is the right edge, so offsets are negative.
            val iconActivePos = if (isRtlEnabled) {
                when (index) {
                    0 -> -padding - (if (supportThreeSegments) step * 2 else step)
                    1 -> -padding - step
                    2 -> -padding
                    else -> throw RuntimeException("pos $pos is not supported")
                }
            } else {
                when (index) {
                    0 -> padding
                    1 -> padding + step
                    2 -> padding + (if (supportThreeSegments) step * 2 else step)
                    else -> throw RuntimeException("pos $pos is not supported")
                }
            }

            // ViewPropertyAnimator animates from the current translation, so an interrupted move
            // continues from wherever the pill is.
            if (animate) animate().translationX(iconActivePos.toFloat())
            else translationX = iconActivePos.toFloat()
        }
    }

    private lateinit var activeStateView: ActiveView
    private lateinit var stateStartView: ImageView
    private lateinit var stateMiddleView: ImageView
    private lateinit var stateEndView: ImageView
    /**
     * Index of the selected segment, 0, 1 or 2; setActive updates it before moving the pill.
     */
    private var activePos: Int = 0

    /**
     * Inset of the pill from the control's edges, used in step and in the translation offsets.
     */
    private val padding: Int by lazy { context.resources.getDimensionPixelSize(R.dimen._4sdp) }
    private var segmentedControlBackground = -1
    private var segmentedControlBackgroundActive = -1
    private var segmentedControlTextAppearance = -1


    /**
     * Each icon is one step wide; gravity alone places it, so only the start, middle and end slots
     * line up with the pill offsets.
     */
    private fun makeIcon(icon: Drawable?, params: (LayoutParams) -> Unit) = ImageView(context).also {
        it.layoutParams = LayoutParams(step, context.resources.getDimensionPixelSize(R.dimen._36sdp)).also(params)
        val padding = context.resources.getDimensionPixelSize(R.dimen._6sdp)
        it.setPadding(padding, padding, padding, padding)
        it.setImageDrawable(icon)
    }

    fun setActiveState(activePos: Int) {
        // This skips redundant updates when the post runs. The posted update neither animates nor
        // notifies the listener.
        post {
            // If the views are not built yet, this waits one more frame and then applies the
            // state; a request for the current position is dropped.
            if (!::activeStateView.isInitialized) post { setActive(activePos, false, false) }
            else if (this.activePos != activePos) setActive(activePos, false, false)
        }
    }

    /**
     * Defaults animate and notify, as used by taps and flings; the initial and external updates
     * pass false for both.
     */
    private fun setActive(pos: Int, animate: Boolean = true, invokeListener: Boolean = true) {
        val selectedIcon = when (pos) {
            0 -> segmentStartIcon
            1 -> segmentMiddleIcon
            2 -> segmentEndIcon
            else -> null
        }
        // An unknown pos, or 1 without a middle icon, returns here with no change to state or
        // tint.
        selectedIcon ?: return
        this.activePos = pos

        stateStartView.setColorFilter(iconColor)
        if (supportThreeSegments) stateMiddleView.setColorFilter(iconColor)
        stateEndView.setColorFilter(iconColor)

        activeStateView.setActiveIcon(selectedIcon, pos, animate, invokeListener)
        println("iconColor for 3")
    }
}
