/*
 * Robolectric test that builds a FloatingActionMenu from an attribute set, checks the labels it
 * takes from those attributes, then opens it with the main button and picks the first action. The
 * listener records each number it is given, in click order. The looper is idled before and after
 * the main click so that pending view work has run before each click.
 */
package saldo.utils.view

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import saldo.utils.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FloatingActionMenuTest {

    @Test
    fun menuOpensFromTheMainButtonAndReportsTheChosenAction() {
        // The theme wrapper lets the menu's themed attributes resolve, which the bare application
        // context would not do.
        val ctx = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppDesignTheme)
        // Icons are passed as "@drawable/..." references that Robolectric resolves from the
        // attribute set.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.mainButtonLabel, "Add")
            .addAttribute(R.attr.button1Label, "Scan")
            .addAttribute(R.attr.mainButtonCollapsedIcon, "@drawable/ic_selected")
            .addAttribute(R.attr.mainButtonExpandedIcon, "@drawable/ic_error_outline")
            .build()
        val menu = FloatingActionMenu(ctx, attrs)
        assertEquals("Add", menu.findViewById<TextView>(R.id.mainButtonLabel).text.toString())
        assertEquals("Scan", menu.findViewById<TextView>(R.id.button1Label).text.toString())

        val calls = mutableListOf<Int>()
        menu.setOnButtonClickedListener { calls += it }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        menu.mainButton.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        menu.findViewById<android.view.View>(R.id.button1).performClick()
        // The main button reports -1 and button1 reports its own number, 1, so the two clicks give
        // [-1, 1].
        assertEquals(listOf(-1, 1), calls)
    }
}
