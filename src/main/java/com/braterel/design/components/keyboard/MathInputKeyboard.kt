/*
 * Shows an on-screen number pad that slides up from below and also works as a two-operand
 * calculator on the text held by a MathKeyboardResponder. Digit, dot and delete presses go to the
 * responder. Operator presses keep the pending first operand and operator in this view, and the
 * result is written back through the responder's value. The input methods share firstOperand,
 * currentOperator, clearBeforeInput and secondOperandInput, and resetState clears all four
 * together. Without setActivity, show and hide still animate but leave the navigation bar and back
 * handling alone; the open state is published through isOpenedLiveData.
 */
package com.braterel.design.components.keyboard

import android.content.Context
import android.content.res.TypedArray
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import com.braterel.core.extensions.getThemeColor
import com.braterel.core.extensions.hideKeyboard
import com.braterel.core.system.Vibrator
import com.braterel.design.Extensions
import com.braterel.design.R
import com.braterel.design.components.common.KeyboardMode
import java.lang.ref.WeakReference
import kotlin.math.max

class MathInputKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Views are looked up lazily, so each one resolves on first use. That first use is in
     * setupView, right after the layout is inflated.
     */
    private val root: View by lazy {
        findViewById(R.id.root)
    }

    private val btn0: View by lazy {
        findViewById(R.id.btn0)
    }

    private val btn1: View by lazy {
        findViewById(R.id.btn1)
    }

    private val btn2: View by lazy {
        findViewById(R.id.btn2)
    }

    private val btn3: View by lazy {
        findViewById(R.id.btn3)
    }

    private val btn4: View by lazy {
        findViewById(R.id.btn4)
    }

    private val btn5: View by lazy {
        findViewById(R.id.btn5)
    }

    private val btn6: View by lazy {
        findViewById(R.id.btn6)
    }

    private val btn7: View by lazy {
        findViewById(R.id.btn7)
    }

    private val btn8: View by lazy {
        findViewById(R.id.btn8)
    }

    private val btn9: View by lazy {
        findViewById(R.id.btn9)
    }

    private val btnDot: View by lazy {
        findViewById(R.id.btnDot)
    }

    private val btnDel: View by lazy {
        findViewById(R.id.btnDel)
    }

    private val btnPlus: AppCompatImageView by lazy {
        findViewById(R.id.btnPlus)
    }

    private val btnMinus: AppCompatImageView by lazy {
        findViewById(R.id.btnMinus)
    }

    private val btnMultiple: AppCompatImageView by lazy {
        findViewById(R.id.btnMultiple)
    }

    private val btnDivide: AppCompatImageView by lazy {
        findViewById(R.id.btnDivide)
    }

    private val btnEqual: View by lazy {
        findViewById(R.id.btnEqual)
    }

    /**
     * Value taken from the responder when an operator is pressed; null when no calculation is
     * pending.
     */
    private var firstOperand: Double? = null
    /**
     * Only ever set through setCurrentOperator, which also highlights the matching button. It is
     * never EQUAL, because EQUAL returns from inputOperator before any operator is stored.
     */
    private var currentOperator: Operator? = null
    private var responder: MathKeyboardResponder? = null
    /**
     * When true, the next digit tells the responder to replace its text instead of appending, so
     * the second operand starts fresh.
     */
    private var clearBeforeInput: Boolean = false
    /**
     * Held weakly so this view does not keep the activity alive.
     */
    private var activity: WeakReference<ComponentActivity>? = null
    private val navigationBarColor: Int by lazy {
        context.getThemeColor(R.attr.designColorGreyscale0)
    }

    /**
     * Created disabled. Only show enables it, so back presses reach it only while a BASIC keyboard
     * is open.
     */
    private val backPressToClose = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Move focus to the root view
            root.requestFocus()
        }
    }

    /**
     * Colour captured in setActivity and restored by hide; stays null until setActivity runs.
     */
    private var originalNavigationBarColor: Int? = null

    var keyboardMode: KeyboardMode = KeyboardMode.BASIC
        private set

    private enum class Operator {
        PLUS, MINUS, MULTIPLE, DIVIDE, EQUAL
    }

    private val vibrator: Vibrator by lazy {
        Vibrator(context)
    }

    /**
     * Used as the hidden offset: translating by the full height pushes the view out of its own
     * bounds.
     */
    val keyboardHeight: Float by lazy {
        context.resources.getDimension(R.dimen.design_keyboard_height)
    }

    val keyboardTranslationZ: Float by lazy {
        context.resources.getDimension(R.dimen._10sdp)
    }

    /**
     * Starts false. Later changes use postValue, which sends the value to the main thread
     * asynchronously.
     */
    val isOpenedLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = false
        }
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MathInputKeyboard)

        initLayout(array)

        array.recycle()
    }

    private fun initLayout(attributes: TypedArray) {
        inflate(context, R.layout.design_math_input_keyboard, this)
        setupView()

        // Set mode
        keyboardMode = with(Extensions) { attributes.getKeyboardMode(R.styleable.MathInputKeyboard_mode) }
        // ALWAYS_OPEN starts in place and reports open; BASIC starts shifted down by
        // keyboardHeight and reports closed.
        when (keyboardMode) {
            KeyboardMode.ALWAYS_OPEN -> {
                translationY = 0f
                isOpenedLiveData.postValue(true)
            }
            KeyboardMode.BASIC -> {
                translationY = keyboardHeight
                isOpenedLiveData.postValue(false)
            }
        }

        // Set z index
        translationZ = keyboardTranslationZ
    }

    /**
     * Setup listener for buttons
     */
    private fun setupView() {
        btn0.setOnClickListener {
            inputChar('0')
        }

        btn1.setOnClickListener {
            inputChar('1')
        }

        btn2.setOnClickListener {
            inputChar('2')
        }

        btn3.setOnClickListener {
            inputChar('3')
        }

        btn4.setOnClickListener {
            inputChar('4')
        }

        btn5.setOnClickListener {
            inputChar('5')
        }

        btn6.setOnClickListener {
            inputChar('6')
        }

        btn7.setOnClickListener {
            inputChar('7')
        }

        btn8.setOnClickListener {
            inputChar('8')
        }

        btn9.setOnClickListener {
            inputChar('9')
        }

        btnDot.setOnClickListener {
            inputChar('.')
        }

        btnPlus.setOnClickListener {
            inputOperator(Operator.PLUS)
        }

        btnMinus.setOnClickListener {
            inputOperator(Operator.MINUS)
        }

        btnMultiple.setOnClickListener {
            inputOperator(Operator.MULTIPLE)
        }

        btnDivide.setOnClickListener {
            inputOperator(Operator.DIVIDE)
        }

        btnEqual.setOnClickListener {
            inputOperator(Operator.EQUAL)
        }

        /*
         * Repeat delete chars while holding down the button
         */
        setBackspaceListener(btnDel) { isRepeat ->
            if (!isRepeat) {
                // Only the first delete of a press vibrates; repeated deletes while holding stay
                // silent.
                vibrator.vibrate()
            }

            deleteSelected()
        }
    }

    /**
     * Deleting also counts as editing the second operand once an operator is pending. A later
     * operator press then applies the pending one instead of just swapping it.
     */
    private fun deleteSelected() {
        responder?.deleteSelectedChars()
        clearBeforeInput = false

        if (firstOperand != null && currentOperator != null) {
            secondOperandInput = true
        }
    }

    /**
     * Example: after 5 and PLUS, clearBeforeInput is true, so pressing 3 replaces the text with 3
     * and marks the second operand as typed.
     */
    private fun inputChar(c: Char) {
        vibrator.vibrate()

        responder?.inputChar(c, clearBeforeInput)
        clearBeforeInput = false

        if (firstOperand != null && currentOperator != null) {
            secondOperandInput = true
        }
    }

    private var secondOperandInput = false

    /**
     * Trace: value 5, press PLUS, and firstOperand becomes 5. Type 3, then press MINUS: the
     * pending PLUS gives 8, MINUS is stored and firstOperand becomes 8. Pressing MINUS again
     * before typing cancels it through resetState.
     */
    private fun inputOperator(operator: Operator) {
        vibrator.vibrate()

        when {
            operator == Operator.EQUAL -> {
                // Do the calculation
                applyOperator()
                return
            }
            // Pressing the active operator again before typing anything cancels the operation.
            currentOperator == operator && !secondOperandInput -> {
                resetState()
                return
            }
            // If no second operand typed yet, just switch operator
            currentOperator != null && firstOperand != null && !secondOperandInput -> {
                setCurrentOperator(operator)
                return
            }
        }

        // Re-apply operator if has second operand typed before
        if (currentOperator != null && secondOperandInput) {
            // Chains calculations: the pending result becomes the new first operand read just
            // below.
            applyOperator()
        }

        // Set the current operator
        setCurrentOperator(operator)

        // Falls back to 0.0 when there is no responder or its value is null.
        firstOperand = responder?.value ?: 0.0
        clearBeforeInput = true
        secondOperandInput = false
    }

    /**
     * Leaves the text untouched when the operator, the first operand or the responder's value is
     * missing, but always resets the state afterwards.
     */
    private fun applyOperator() {
        val operator = currentOperator
        val operand1 = firstOperand
        val operand2 = responder?.value

        // Must adjust the operator and operands before call this function
        if (operator != null && operand1 != null && operand2 != null) {
            responder?.apply {
                value = calculate(operand1, operator, operand2)
            }
        }

        resetState()
    }

    /**
     * Division by zero yields 0.0. Results below zero are clamped, so 3 - 5 gives 0.0.
     */
    private fun calculate(first: Double, operator: Operator, second: Double): Double {
        val result = when (operator) {
            Operator.PLUS -> {
                first + second
            }
            Operator.MINUS -> {
                first - second
            }
            Operator.DIVIDE -> {
                if (second == 0.0) {
                    0.0
                } else {
                    first / second
                }
            }
            Operator.MULTIPLE -> {
                first * second
            }
            else -> throw RuntimeException()
        }

        return max(0.0, result)
    }

    /**
     * Called after every completed or cancelled calculation and whenever a new responder is
     * attached.
     */
    private fun resetState() {
        setCurrentOperator(null)
        firstOperand = null
        clearBeforeInput = false
        secondOperandInput = false

        btnPlus.isActivated = false
        btnMinus.isActivated = false
        btnMultiple.isActivated = false
        btnDivide.isActivated = false
    }

    /**
     * Exactly one operator button is activated for a non-null value; null deactivates all four.
     */
    private fun setCurrentOperator(value: Operator?) {
        currentOperator = value

        // Change color of operator button
        btnPlus.isActivated = value == Operator.PLUS
        btnMinus.isActivated = value == Operator.MINUS
        btnMultiple.isActivated = value == Operator.MULTIPLE
        btnDivide.isActivated = value == Operator.DIVIDE
    }

    /**
     * Resetting first stops a calculation pending on the previous responder from being applied to
     * the new one.
     */
    fun setResponder(responder: MathKeyboardResponder) {
        resetState()
        this.responder = responder
    }

    fun setActivity(activity: ComponentActivity) {
        // Read before any change so hide can restore the activity's own colour.
        originalNavigationBarColor = activity.window.navigationBarColor
        this.activity = WeakReference(activity)

        // Tied to the activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        activity.onBackPressedDispatcher.addCallback(activity, backPressToClose)

        // ALWAYS_OPEN is already visible and may never call show, so the keyboard colour is
        // applied here.
        if (keyboardMode == KeyboardMode.ALWAYS_OPEN) {
            setNavigationBarColor(navigationBarColor)
        }
    }

    fun show() {
        // Uses the hideKeyboard extension on the activity so the system keyboard and this one are
        // not both on screen.
        activity?.get()?.hideKeyboard()

        animate().apply {
            interpolator = keyboardAnimateInterpolator
            duration = keyboardAnimateDuration
            translationY(0f)
        }

        if (keyboardMode != KeyboardMode.ALWAYS_OPEN) {
            backPressToClose.isEnabled = true
        }

        setNavigationBarColor(navigationBarColor)

        isOpenedLiveData.postValue(true)
    }

    /**
     * An ALWAYS_OPEN keyboard never hides, so back handling, colour and live data are left as they
     * are.
     */
    fun hide() {
        if (keyboardMode == KeyboardMode.ALWAYS_OPEN) {
            return
        }

        animate().apply {
            interpolator = keyboardAnimateInterpolator
            duration = keyboardAnimateDuration
            translationY(keyboardHeight)
        }

        backPressToClose.isEnabled = false

        // Skipped when setActivity was never called, since no original colour is known.
        originalNavigationBarColor?.let {
            setNavigationBarColor(it)
        }

        isOpenedLiveData.postValue(false)
    }

    private fun setNavigationBarColor(newColor: Int) {
        activity?.get()?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = newColor

            // Example: white has luminance 1.0, so isLightStatusBarFor is false and light
            // navigation-bar appearance is turned on.
            val shouldChangeColor = newColor.isLightStatusBarFor().not()

            WindowCompat.getInsetsController(this, decorView).isAppearanceLightNavigationBars =
                shouldChangeColor
        }
    }

    /**
     * Returns true when the colour's luminance is below 0.5.
     */
    private fun Int.isLightStatusBarFor(): Boolean {
        return ColorUtils.calculateLuminance(this) < 0.5
    }

    /**
     * Sets up click and long click listeners for a backspace button
     * @param onBackspace receives [isRepeat]
     *      isRepeat - [true] if a repeated backspace while holding the button
     */
    private fun setBackspaceListener(view: View, onBackspace: (Boolean) -> Unit) {
        // The system key-repeat delay serves as both the wait before the first repeat and the gap
        // between repeats.
        val delay = ViewConfiguration.getKeyRepeatDelay().toLong()
        var continueBackspace = false
        val handler = Handler(Looper.getMainLooper())
        // Reposts itself while continueBackspace stays true; clearing the flag or removing its
        // callbacks ends the loop.
        val backspaceRunnable: Runnable = object : Runnable {
            override fun run() {
                if (continueBackspace) {
                    onBackspace(true)
                    handler.postDelayed(this, delay)
                }
            }
        }

        view.apply {
            // After a long press the release still produces a click, because the long-click
            // listener returns false. That click only stops the repeat loop; a short tap deletes
            // once.
            setOnClickListener {
                when {
                    continueBackspace -> {
                        handler.removeCallbacks(backspaceRunnable)
                    }
                    !continueBackspace -> {
                        onBackspace(false)
                    }
                }

                continueBackspace = false
            }

            setOnTouchListener { v, event ->
                // A cancelled touch, or a release after the finger left the button, fires no
                // click, so the repeat loop is stopped here.
                if (event.actionMasked == MotionEvent.ACTION_CANCEL ||
                    (event.actionMasked == MotionEvent.ACTION_UP && !v.isPressed)
                ) {
                    continueBackspace = false
                    handler.removeCallbacks(backspaceRunnable)
                }
                false
            }

            // Deletes once right away, then starts repeating after one delay.
            setOnLongClickListener {
                continueBackspace = true
                onBackspace(false)
                handler.postDelayed(backspaceRunnable, delay)

                false
            }
        }
    }

    companion object {
        private val keyboardAnimateInterpolator = DecelerateInterpolator()
        /**
         * Slide duration in milliseconds, shared by show and hide.
         */
        private val keyboardAnimateDuration = 160L
    }
}
