/*
 * Describes how a DesignEditText field is set up. String leaves input type, key listener and
 * filter null, so DesignEditText applies none of them. Digits supplies decimal number input, a
 * decimal-places filter and a key listener for digits and dot. Digits also builds a
 * doubleFormatter with its formatter's decimal places, and DesignEditText uses the two to convert
 * between edit text and display text.
 */
package com.braterel.design.components.common.edit_text

import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import com.braterel.core.formatters.numeric.DoubleFormatter
import com.braterel.core.formatters.numeric.NumericFormatter
import com.braterel.design.tools.input_filters.DecimalDigitsInputFilter
import com.braterel.design.tools.input_filters.LimitedDecimalDigitsInputFilter

interface InputConfiguration {
    val inputType: Int?
    val keyListener: KeyListener?
    val inputFilter: InputFilter?

    object String : InputConfiguration {
        override val inputType: Int?
            get() = null
        override val keyListener: KeyListener?
            get() = null
        override val inputFilter: InputFilter?
            get() = null
    }

    class Digits(
        val formatter: NumericFormatter,
        val maxValue: Double? = null
    ) : InputConfiguration {

        val doubleFormatter = DoubleFormatter(formatter.decimalPlacesNum)

        /**
         * Each lazy value is built once per Digits instance, on first access.
         */
        override val inputType: Int? by lazy {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        override val inputFilter: InputFilter? by lazy {
            // Only when maxValue is set does the filter also receive the limit and
            // doubleFormatter.
            if (maxValue == null) {
                DecimalDigitsInputFilter(formatter.decimalPlacesNum)
            } else {
                LimitedDecimalDigitsInputFilter(
                    formatter.decimalPlacesNum,
                    maxValue,
                    doubleFormatter
                )
            }
        }
        override val keyListener: KeyListener by lazy {
            DigitsKeyListener.getInstance("0123456789.")
        }
    }
}
