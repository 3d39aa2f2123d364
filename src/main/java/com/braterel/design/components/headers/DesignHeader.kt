/*
 * Declares the standard header variant of BaseHeader. It differs from the bottom-sheet one only in
 * the styleable array and the design_toolbar_view layout it reports, and every attribute hook maps
 * to the same-named entry of DesignHeader.
 */
package com.braterel.design.components.headers

import android.content.Context
import android.util.AttributeSet
import com.braterel.design.R

class DesignHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHeader(context, attrs, defStyleAttr) {

    /**
     * The attribute hooks return indices into this array, which is why each one is taken from
     * DesignHeader and none from another styleable.
     */
    override fun styleRes() = R.styleable.DesignHeader

    override fun layout() = R.layout.design_toolbar_view

    override fun tbBackTypeAttr() = R.styleable.DesignHeader_tbBackType

    override fun tbBackIconAttr() = R.styleable.DesignHeader_tbBackIcon

    override fun tbBackColorAttr() = R.styleable.DesignHeader_tbBackColor

    override fun tbBackColorTypeAttr() = R.styleable.DesignHeader_tbBackColorType

    override fun tbTextAttr() = R.styleable.DesignHeader_android_text

    override fun tbTextColorAttr() = R.styleable.DesignHeader_android_textColor

    override fun tbBadgeAttr() = R.styleable.DesignHeader_tbBadge

    override fun tbBadgeColorAttr() = R.styleable.DesignHeader_tbBadgeColor

    override fun tbActionTypeAttr() = R.styleable.DesignHeader_tbActionType

    override fun tbActionColorAttr() = R.styleable.DesignHeader_tbActionColor

    override fun tbActionColorTypeAttr() = R.styleable.DesignHeader_tbActionColorType

    override fun tbActionIconAttr() = R.styleable.DesignHeader_tbActionIcon

    override fun tbActionTextAttr() = R.styleable.DesignHeader_tbActionText

    override fun tbActionEnabledAttr() = R.styleable.DesignHeader_tbActionEnabled

    /**
     * backgroundColor has no android prefix, so it is this library's own attribute, unlike
     * android_text above.
     */
    override fun tbBackgroundColorAttr() = R.styleable.DesignHeader_backgroundColor
}
