/*
 * Robolectric test for SimpleSearchView that attaches a view listener and a query listener, both
 * logging into one list, then opens the search, types a query and closes it. The expected list
 * fixes the callback order: shown, the query change, cleared, then closed. It also checks that the
 * view is hidden before and after the search and that closing empties the text.
 */
package saldo.utils.view

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import saldo.utils.view.simple_search_view.SimpleOnQueryTextListener
import saldo.utils.view.simple_search_view.SimpleSearchView
import saldo.utils.view.simple_search_view.SimpleSearchViewListener

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleSearchViewTest {

    @Test
    fun searchOpensReportsQueriesAndClearsOnClose() {
        val view = SimpleSearchView(ApplicationProvider.getApplicationContext<Application>())
        val events = mutableListOf<String>()
        view.setOnSearchViewListener(object : SimpleSearchViewListener() {
            override fun onSearchViewShown() { events += "shown" }
            override fun onSearchViewClosed() { events += "closed" }
        })
        view.setOnQueryTextListener(object : SimpleOnQueryTextListener() {
            override fun onQueryTextChange(newText: String?): Boolean { events += "query $newText"; return true }
            override fun onQueryTextCleared(): Boolean { events += "cleared"; return true }
        })
        // A new view starts hidden until showSearch() is called.
        assertEquals(View.GONE, view.visibility)

        view.showSearch()
        assertTrue(view.isSearchOpen)
        // Setting the text directly is enough to fire onQueryTextChange with "taxi".
        view.searchEditText.setText("taxi")
        // Closing reports the cleared query before closed, hides the view and empties the edit
        // text.
        view.closeSearch()

        assertFalse(view.isSearchOpen)
        assertEquals(View.GONE, view.visibility)
        assertEquals("", view.searchEditText.text.toString())
        assertEquals(listOf("shown", "query taxi", "cleared", "closed"), events)
    }
}
