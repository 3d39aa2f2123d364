/*
 * Declares a row that only names its styleable set and inflates the value row layout, leaving all
 * setup to BaseRowsLayout.
 */
package com.braterel.design.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import com.braterel.design.R

@Deprecated("Use DesignRowMenu")
class OneLineRowWithValue @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BaseRowsLayout(context, attrs, defStyleAttr) {

	override val attributesRes: IntArray
		get() = R.styleable.BaseRowsLayout_OneLineRowWithValue

	override fun getViewId(attributes: TypedArray): Int {
		return R.layout.design_view_one_line_row_with_value
	}

	/**
	 * Only delegates to the base setup; no attributes of its own are read.
	 */
	override fun setupView(context: Context, attributes: TypedArray) {
		super.setupView(context, attributes)
	}

}
