/*
 * Declares the bottom-sheet variant of BaseHeader, a view that only answers BaseHeader's hooks. It
 * names the DesignBottomSheetHeader styleable array, the design_bottom_sheet_toolbar_view layout
 * and, for each header setting, its attribute index.
 */
package com.braterel.design.components.headers

import android.content.Context
import android.util.AttributeSet
import com.braterel.design.R

class DesignBottomSheetHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHeader(context, attrs, defStyleAttr) {

    /**
     * Every index returned below is a position inside this array, so all of them must come from
     * the same declare-styleable; an index taken from DesignHeader would read the wrong slot.
     */
    override fun styleRes() = R.styleable.DesignBottomSheetHeader

    override fun layout() = R.layout.design_bottom_sheet_toolbar_view

    override fun tbBackTypeAttr() = R.styleable.DesignBottomSheetHeader_tbBackType

    override fun tbBackIconAttr() = R.styleable.DesignBottomSheetHeader_tbBackIcon

    override fun tbBackColorAttr() = R.styleable.DesignBottomSheetHeader_tbBackColor

    override fun tbBackColorTypeAttr() = R.styleable.DesignBottomSheetHeader_tbBackColorType

    /**
     * Reuses the framework android:text and android:textColor attributes rather than custom ones,
     * so XML sets the title with android:text.
     */
    override fun tbTextAttr() = R.styleable.DesignBottomSheetHeader_android_text

    override fun tbTextColorAttr() = R.styleable.DesignBottomSheetHeader_android_textColor

    override fun tbBadgeAttr() = R.styleable.DesignBottomSheetHeader_tbBadge

    override fun tbBadgeColorAttr() = R.styleable.DesignBottomSheetHeader_tbBadgeColor

    override fun tbActionTypeAttr() = R.styleable.DesignBottomSheetHeader_tbActionType

    override fun tbActionColorAttr() = R.styleable.DesignBottomSheetHeader_tbActionColor

    override fun tbActionColorTypeAttr() = R.styleable.DesignBottomSheetHeader_tbActionColorType

    override fun tbActionIconAttr() = R.styleable.DesignBottomSheetHeader_tbActionIcon

    override fun tbActionTextAttr() = R.styleable.DesignBottomSheetHeader_tbActionText

    override fun tbActionEnabledAttr() = R.styleable.DesignBottomSheetHeader_tbActionEnabled

    override fun tbBackgroundColorAttr() = R.styleable.DesignBottomSheetHeader_backgroundColor
}
