/*
 * Draws a two- or three-segment selector: a background strip, one text label per segment, and a
 * sliding pill on top that shows the selected label. The constructors read the segment texts from
 * XML attributes. A posted initViews then builds the children, because every width comes from step
 * and step needs the measured width. Every selection change goes through setActive, which stores
 * activePos and passes the text to ActiveView.setActiveText to move and relabel the pill. Label
 * clicks, flings on the pill and setActiveState all lead there, and the listener runs only for the
 * click and fling paths.
 */
package com.braterel.design.components.segmented_control

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.res.getStringOrThrow
import androidx.core.text.TextUtilsCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import com.braterel.core.extensions.getThemeColor
import com.braterel.core.extensions.setOnSafeClickListener
import com.braterel.design.R
import java.util.Locale

class DesignSegmentedControl : FrameLayout {

    constructor(context: Context) : super(context) {
        setParams(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setParams(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        setParams(context, attrs)
    }

    private lateinit var stateStartView: TextView
    private lateinit var stateMiddleView: TextView
    private lateinit var stateEndView: TextView

    private var segmentStartText: CharSequence? = null
    private var segmentMiddleText: CharSequence? = null
    private var segmentEndText: CharSequence? = null
    private var supportThreeSegments = false

    /**
     * Width of one segment, excluding the outer padding on both sides; e.g. width 300 and padding
     * 8 give (300-16)/3 = 94 with three segments or 284/2 = 142 with two. It reads 0 until the
     * view is measured, so it is only used from code run after the posted initViews.
     */
    private val step: Int
        get() = if (supportThreeSegments) {
            (measuredWidth - padding * 2) / 3
        } else {
            (measuredWidth - padding * 2) / 2
        }

    private val gestureDetectorCompat by lazy {
        GestureDetectorCompat(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // A positive e1.x - e2.x means the finger moved left. In LTR that selects the
                    // previous segment; under RTL the order is mirrored and it selects the next
                    // one.
                    if (e1.x - e2.x > 0) {
                        if (isRtlEnabled()) {
                            tryToNextStep()
                        } else
                            tryToPrevStep()
                    } else {
                        if (isRtlEnabled()) {
                            tryToPrevStep()
                        } else
                            tryToNextStep()
                    }

                    // Returning false does not stop the touch listener from consuming the event,
                    // because that listener returns true on its own.
                    return false
                }
            }
        )
    }

    /**
     * Direction is taken from the default Locale, not from this view's resolved layout direction.
     */
    internal fun isRtlEnabled() =
        TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL

    /**
     * Inset of the first segment from the control's start edge, also used in the step and
     * translation math.
     */
    private val padding: Int by lazy { context.resources.getDimensionPixelSize(R.dimen._4sdp) }

    private var textColor = Color.WHITE

    /**
     * Holds a drawable resource ID once setParams runs, not a color, despite the Color.WHITE
     * initial value; the same applies to the next field.
     */
    private var segmentedControlBackground: Int = android.graphics.Color.WHITE

    private var segmentedControlBackgroundActive: Int = android.graphics.Color.WHITE

    private var segmentedControlTextAppearance: Int = -1

    /**
     * Receives the selected position: 0 start, 1 middle, 2 end. In two-segment mode the end
     * segment still reports 2.
     */
    private var onSegmentSelectedListener: (pos: Int) -> Unit = {}

    fun setOnSegmentSelectedListener(onSegmentSelectedListener: (pos: Int) -> Unit) {
        this.onSegmentSelectedListener = onSegmentSelectedListener
    }


    fun setTextForSegmentStart(@StringRes textRes: Int) {
        setTextForSegmentStart(context.getString(textRes))
    }

    /**
     * stateStartView is assigned in initViews, which runs from a posted callback, so this setter
     * relies on that callback having already run. The pill text is updated too when this segment
     * is the selected one.
     */
    fun setTextForSegmentStart(text: CharSequence) {
        segmentStartText = text
        stateStartView.text = text
        if (activePos == 0) activeStateView.setText(text)
    }

    fun setTextForSegmentMiddle(@StringRes textRes: Int) {
        setTextForSegmentMiddle(context.getString(textRes))
    }

    fun setTextForSegmentMiddle(text: CharSequence) {
        segmentMiddleText = text
        stateMiddleView.text = text
        if (activePos == 1) activeStateView.setText(text)
    }

    fun setTextForSegmentEnd(@StringRes textRes: Int) {
        setTextForSegmentEnd(context.getString(textRes))
    }

    fun setTextForSegmentEnd(text: CharSequence) {
        segmentEndText = text
        stateEndView.text = text
        if (activePos == 2) activeStateView.setText(text)
    }

    private fun setParams(context: Context, attrs: AttributeSet?) {

        // Both start and end texts must come from XML, so construction without attributes is
        // rejected.
        if (attrs == null) {
            throw RuntimeException("Position attributes is required")
        }

        val array = context.obtainStyledAttributes(attrs, R.styleable.DesignSegmentedControl)

        segmentStartText = array.getStringOrThrow(R.styleable.DesignSegmentedControl_segment_start)

        // The middle text is optional. Its presence alone switches the control to three segments,
        // and when it is missing segmentMiddleText stays null.
        try {
            segmentMiddleText =
                array.getStringOrThrow(R.styleable.DesignSegmentedControl_segment_middle)
            supportThreeSegments = true
        } catch (t: Throwable) {
            supportThreeSegments = false
        }

        segmentEndText = array.getStringOrThrow(R.styleable.DesignSegmentedControl_segment_end)

        textColor = context.getThemeColor(R.attr.designColorTextPrimary)

        segmentedControlBackground = R.drawable.design_segmented_control_background

        segmentedControlBackgroundActive = R.drawable.design_segmented_control_background_active

        segmentedControlTextAppearance = R.style.Typography_TitleSecondary

        array.recycle()

        // Deferred so measuredWidth, and therefore step, is known before the children are sized.
        post {
            initViews()
        }
    }

    private fun initViews() {

        // Children are added in drawing order: background first, then labels, then the pill last
        // so it sits on top of them.
        initBg()
        stateStartView = makeText(segmentStartText) { margin ->
            margin.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        addView(stateStartView)

        if (supportThreeSegments) {
            stateMiddleView = makeText(segmentMiddleText) { margin ->
                margin.gravity = Gravity.CENTER
            }
            addView(stateMiddleView)
        }

        stateEndView = makeText(segmentEndText) { margin ->
            margin.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        addView(stateEndView)

        initActiveState()
    }

    private fun initBg() {
        // Full-width strip, 36sdp high and centered, so it is taller than the 30sdp labels and the
        // pill and frames them.
        addView(
            View(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelSize(R.dimen._36sdp)
                ).apply {
                    gravity = Gravity.CENTER
                }
                setBackgroundResource(segmentedControlBackground)
            }
        )
    }

    private fun initActiveState() {
        activeStateView = ActiveView(context).also {
            addView(it)
        }
        // Starts on the first segment without animation and without notifying the listener.
        setActive(0, false, false)
        initListeners()
        // All touches on the pill go to the fling detector and are consumed, so taps on the pill
        // never reach the label beneath it.
        activeStateView.setOnTouchListener { _, event ->
            gestureDetectorCompat.onTouchEvent(event)
            true
        }
    }

    private fun initListeners() {
        // Position 2 is always the end segment, whether there are two or three segments.
        stateStartView.setOnSafeClickListener { setActive(0) }
        if (supportThreeSegments)
            stateMiddleView.setOnSafeClickListener { setActive(1) }
        stateEndView.setOnSafeClickListener { setActive(2) }
    }

    //position of segment
    private var activePos: Int = 0

    private lateinit var activeStateView: ActiveView

    /**
     * From 0 it skips to 2 when there is no middle segment; at 2 nothing happens.
     */
    internal fun tryToNextStep() {
        when (activePos) {
            0 -> if (supportThreeSegments) setActive(1) else if (!supportThreeSegments) setActive(2)
            1 -> setActive(2)
        }
    }

    /**
     * Mirror of tryToNextStep: from 2 it returns to 0 when there is no middle segment; at 0
     * nothing happens.
     */
    internal fun tryToPrevStep() {
        when (activePos) {
            1 -> setActive(0)
            2 -> if (supportThreeSegments) setActive(1) else if (!supportThreeSegments) setActive(0)
        }
    }

    /**
     * Builds one label of width step and height 30sdp with 4sdp side padding. The caller's lambda
     * sets the gravity that places it at start, center or end of the frame.
     */
    private fun makeText(
        text: CharSequence?,
        params: (margin: FrameLayout.LayoutParams) -> Unit
    ) =
        TextView(context).apply {
            layoutParams = LayoutParams(
                step,
                context.resources.getDimensionPixelSize(R.dimen._30sdp)
            ).also { margin ->
                setPadding(
                    resources.getDimensionPixelSize(R.dimen._4sdp),
                    0,
                    resources.getDimensionPixelSize(R.dimen._4sdp),
                    0
                )
                params(margin)
            }
            this.text = text
            setTextColor(textColor)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            setTextAppearance(segmentedControlTextAppearance)
        }

    fun setActiveState(position: Int) {
        // Posted like initViews, so it runs on the UI queue after that callback. It changes the
        // selection silently, with no animation and no listener call, and does nothing if the
        // position is already active.
        post { if (activePos != position) setActive(position, false, false) }
    }

    private fun setActive(position: Int, animate: Boolean = true, invokeListener: Boolean = true) {

        // A position without text returns early with nothing changed; e.g. 1 when there are two
        // segments, because segmentMiddleText is null, or any value outside 0..2.
        val text = when (position) {
            0 -> segmentStartText
            1 -> segmentMiddleText
            2 -> segmentEndText
            else -> null
        } ?: return

        // Must be set before setActiveText, which reads activePos rather than its pos argument to
        // compute the pill's offset.
        activePos = position
        activeStateView.setActiveText(text, position, animate, invokeListener)
    }

    /**
     * The pill: a frame of width step with the active background and a centered label. It starts
     * at START gravity and is moved only through translationX.
     */
    inner class ActiveView(context: Context) : FrameLayout(context) {

        val textView = TextView(context).apply {
            layoutParams = LayoutParams(
                step,
                context.resources.getDimensionPixelSize(R.dimen._30sdp)
            ).also { margin ->
                setPadding(
                    resources.getDimensionPixelSize(R.dimen._2sdp),
                    0,
                    resources.getDimensionPixelSize(R.dimen._2sdp),
                    0
                )
                margin.gravity = Gravity.CENTER
            }
            setTextColor(textColor)
            gravity = Gravity.CENTER
            setTextAppearance(segmentedControlTextAppearance)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        init {
            layoutParams = LayoutParams(
                step,
                context.resources.getDimensionPixelSize(R.dimen._30sdp),
                Gravity.START or Gravity.CENTER_VERTICAL
            )
            setBackgroundResource(segmentedControlBackgroundActive)
            addView(textView)
        }

        /**
         * Notifies the listener first, even if the position did not change, for example when the
         * active label is clicked again.
         */
        fun setActiveText(
            text: CharSequence,
            pos: Int,
            animate: Boolean = true,
            invokeListener: Boolean = true
        ) {
            if (invokeListener) {
                onSegmentSelectedListener(pos)
            }

            // Under RTL the index is mirrored, 0↔2 with 1 unchanged, so the offset math below
            // measures from the opposite edge.
            val position = when (isRtlEnabled()) {
                false -> {
                    activePos
                }
                else -> {
                    when (activePos) {
                        0 -> 2
                        2 -> 0
                        else -> 1
                    }
                }
            }

            if (animate) {
                // Fades from opaque to clear over 150 ms, then reverses back, about 300 ms in
                // total. The text is swapped at the repeat point, while the label is fully
                // transparent.
                textView.startAnimation(
                    AlphaAnimation(1f, 0f).apply {
                        duration = 150
                        repeatCount = 1
                        repeatMode = Animation.REVERSE
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {
                                textView.setText(text)
                            }

                            override fun onAnimationEnd(animation: Animation?) {

                            }

                            override fun onAnimationStart(animation: Animation?) {

                            }

                        })
                    }
                )
            } else {
                textView.setText(text)
            }

            // LTR offsets grow from the start edge; e.g. padding 8 and step 94 give 8, 102 and 196
            // for three segments, or 8+142 = 150 for the end with two. RTL uses the same distances
            // negated, moving the pill left from its start-side anchor.
            val distanceToMove = if (!isRtlEnabled()) {
                when (position) {
                    0 -> padding
                    1 -> padding + step
                    2 -> padding + (if (supportThreeSegments) step * 2 else step)
                    else -> throw RuntimeException("pos $pos is not supported")
                }
            } else {
                when (position) {
                    0 -> -padding - (if (supportThreeSegments) step * 2 else step)
                    1 -> -padding - step
                    2 -> -padding
                    else -> throw RuntimeException("pos $pos is not supported")
                }
            }

            // The animated move uses the ViewPropertyAnimator default duration. Without animation
            // the pill jumps straight to its place.
            if (animate) animate().translationX(distanceToMove.toFloat())
            else translationX = distanceToMove.toFloat()
        }

        /**
         * Changes only the label, leaving the pill where it is; the outer setters use it to
         * refresh the text of the selected segment.
         */
        fun setText(text: CharSequence) {
            textView.text = text
        }

    }
}
