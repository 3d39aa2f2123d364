/*
 * Single-line row that reuses BaseRowsLayout's icon, title and value handling with its own layout.
 */
package com.braterel.design.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.braterel.design.R

@Deprecated("Use DesignRowMenu")
class OneLineRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRowsLayout(context, attrs, defStyleAttr) {

    override val attributesRes: IntArray
        get() = R.styleable.BaseRowsLayout_OneLineRow

    /**
     * Same layout whatever the attributes hold.
     */
    override fun getViewId(attributes: TypedArray): Int {
        return R.layout.design_view_one_line_row
    }
}
