/*
 * Robolectric tests of two design components in a themed activity: the debounced text reports of
 * the search field, and a menu row filled from XML attributes.
 */
package com.braterel.design

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.braterel.design.components.rows.DesignRowMenu
import com.braterel.design.components.search.SearchInputView
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchAndRowsTest {

    /**
     * Applies the theme before setup creates the activity, so the components inflate with
     * AppDesignTheme.
     */
    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppDesignTheme)
        return controller.setup().get()
    }

    @Test
    fun searchReportsOnlyTheLastQueryAfterItsDebounce() {
        val activity = activity()
        val search = SearchInputView(activity)
        // A CopyOnWriteArrayList can be filled from whatever thread the debounced callback runs on
        // while the test thread reads it.
        val queries = CopyOnWriteArrayList<String>()
        search.doOnTextChanged { queries += it.toString() }
        activity.setContentView(search)

        search.setText("ta")
        search.setText("taxi")
        // Nothing is reported straight after typing. After 600 ms of real time only "taxi"
        // arrives, so "ta" was superseded within the debounce window.
        assertEquals(emptyList<String>(), queries)
        Thread.sleep(600)

        assertEquals(listOf("taxi"), queries)
    }

    @Test
    fun menuRowShowsItsTitleValueAndChevronFromItsAttributes() {
        // The chevron attribute given as the string "true" is expected to make chevronView
        // VISIBLE.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.title, "Currency")
            .addAttribute(R.attr.value, "EUR")
            .addAttribute(R.attr.chevron, "true")
            .build()
        val row = DesignRowMenu(activity(), attrs)
        assertEquals("Currency", row.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("EUR", row.findViewById<TextView>(R.id.valueView).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.chevronView).visibility)
    }
}
