/*
 * Shows a row whose title text and MotionLayout switch follow the boolean switchEnabled. setupView
 * fills the title from the styleable text attribute. Clicks flip the state through
 * setSwitchEnabled, which redraws via updateSwitchUI, and then the listener is told; clicks are
 * wired only once a listener is set.
 */
package com.braterel.design.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout

import com.braterel.design.R

@Deprecated("Use DesignRowToggle")
class OneLineRowWithSwitch @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BaseRowsLayout(context, attrs, defStyleAttr) {

	private var onSwitchChangeListener: OnSwitchChangeListener? = null

	override val attributesRes: IntArray
		get() = R.styleable.BaseRowsLayout_OneLineRowWithSwitch

	private var switchEnabled = false

	override fun getViewId(attributes: TypedArray): Int {
		return R.layout.design_view_one_line_row_with_switch
	}

	override fun setupView(context: Context, attributes: TypedArray) {
		super.setupView(context, attributes)

		val text = attributes.getString(R.styleable.BaseRowsLayout_OneLineRowWithSwitch_text)

		// The text also goes into hint so updateSwitchUI can restore it after clearing; without
		// the attribute, the layout's own title stays.
		text?.let {
			findViewById<AppCompatTextView>(R.id.titleView).apply {
				setText(it)
				hint = it
			}
		}
	}

	private fun updateSwitchUI() {
		if (switchEnabled) {
			findViewById<MotionLayout>(R.id.switchView).transitionToEnd()
			findViewById<AppCompatTextView>(R.id.titleView).apply {
				setText(hint)
			}
		} else if (!switchEnabled) {
			findViewById<MotionLayout>(R.id.switchView).transitionToStart()
			findViewById<AppCompatTextView>(R.id.titleView).apply {
				// Saving text into hint before clearing keeps the title recoverable; swapping
				// these lines would store an empty title.
				hint = text
				setText(null)
			}
		}
	}

	fun setOnSwitchChangeListener(action: (isEnable: Boolean) -> Unit) {
		onSwitchChangeListener = object : OnSwitchChangeListener {
			override fun onSwitchChanged(isEnabled: Boolean) {
				action.invoke(isEnabled)
			}
		}

		// The listener gets the state after the toggle, so an off row passes true.
		setOnClickListener {
			setSwitchEnabled(!switchEnabled)
			onSwitchChangeListener?.onSwitchChanged(switchEnabled)
		}

	}

	fun setSwitchEnabled(isEnabled: Boolean) {
		// Repeating the current value skips the redraw, and this setter never notifies the
		// listener.
		if (switchEnabled == isEnabled)
			return

		switchEnabled = isEnabled

		updateSwitchUI()
	}

	interface OnSwitchChangeListener {
		fun onSwitchChanged(isEnabled: Boolean)
	}
}
