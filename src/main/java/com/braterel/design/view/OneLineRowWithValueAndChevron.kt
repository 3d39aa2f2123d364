/*
 * Provides a row that inflates the value-and-chevron layout and gives BaseRowsLayout its styleable
 * set; beyond base setup it only lets callers show, replace or hide an optional value icon with an
 * optional tint.
 */
package com.braterel.design.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

import com.braterel.design.R

@Deprecated("Use DesignRowMenu")
class OneLineRowWithValueAndChevron @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BaseRowsLayout(context, attrs, defStyleAttr) {

	override val attributesRes: IntArray
		get() = R.styleable.BaseRowsLayout_OneLineRowWithValueAndChevron

	override fun getViewId(attributes: TypedArray): Int {
		return R.layout.design_view_one_line_row_with_value_and_chevron
	}

	override fun setupView(context: Context, attributes: TypedArray) {
		super.setupView(context, attributes)
	}

	/**
	 * A null icon hides the image view, and a null tint clears any earlier tint; if the layout has
	 * no valueIconView, nothing happens.
	 */
	fun setValueIcon(icon: Drawable?, tint: ColorStateList? = null) {
		findViewById<AppCompatImageView?>(R.id.valueIconView)?.run {
			isVisible = icon != null
			setImageDrawable(icon)
			ImageViewCompat.setImageTintList(this, tint)
		}
	}
}
