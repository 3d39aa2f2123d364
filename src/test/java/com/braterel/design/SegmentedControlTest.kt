/*
 * Robolectric test of a three-segment control built from attributes, checking that tapping a
 * segment reports its zero-based position.
 */
package com.braterel.design

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.braterel.design.components.segmented_control.DesignSegmentedControl
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmentedControlTest {

    /**
     * Depth-first search for the first TextView whose text matches exactly, so the test needs none
     * of the control's view ids. Returns null when nothing matches.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun tappingASegmentReportsItsPosition() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppDesignTheme)
        val activity = controller.setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.segment_start, "Day")
            .addAttribute(R.attr.segment_middle, "Week")
            .addAttribute(R.attr.segment_end, "Month")
            .build()
        val control = DesignSegmentedControl(activity, attrs)
        activity.setContentView(control)
        val positions = mutableListOf<Int>()
        control.setOnSegmentSelectedListener { positions += it }
        // Runs one second of main-looper time so work the control posted during setup finishes
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        control.findText("Month")!!.performClick()

        // Month, the end segment, after Day 0 and Week 1, is expected as position 2, reported
        // once.
        assertEquals(listOf(2), positions)
    }
}
