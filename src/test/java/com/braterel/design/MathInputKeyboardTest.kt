/*
 * Robolectric test that wires a DesignRowInput to a MathInputKeyboard in a themed activity. It
 * types an expression by clicking the keyboard's keys and checks the value that reaches the row.
 */
package com.braterel.design

import android.app.Application
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.braterel.core.formatters.numeric.DoubleFormatter
import com.braterel.design.components.common.edit_text.InputConfiguration
import com.braterel.design.components.keyboard.MathInputKeyboard
import com.braterel.design.components.rows.DesignRowInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MathInputKeyboardTest {

    @Test
    fun keyboardComputesTheExpressionTypedOnItsKeysIntoTheFocusedRow() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup creates the activity, so the design views inflate with
        // AppDesignTheme.
        controller.get().setTheme(R.style.AppDesignTheme)
        val activity = controller.setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.title, "Total").build()
        val row = DesignRowInput(activity, attrs)
        val keyboard = MathInputKeyboard(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(row)
            addView(keyboard, FrameLayout.LayoutParams(-1, -2))
        })
        row.setConfiguration(InputConfiguration.Digits(DoubleFormatter(2)))
        row.useMathKeyboard(keyboard)
        // The focused field is the row that receives the keys' input.
        row.getDesignEditText().requestFocus()

        // Keys 1, 2, +, 3, ×, 2, =. The expected 30 means evaluation runs left to right: (12 + 3)
        // × 2 = 30, not 12 + 3 × 2 = 18.
        listOf(R.id.btn1, R.id.btn2, R.id.btnPlus, R.id.btn3, R.id.btnMultiple, R.id.btn2, R.id.btnEqual)
            .forEach { keyboard.findViewById<android.view.View>(it).performClick() }

        assertEquals(30.0, row.getDesignEditText().value, 0.0)
    }
}
