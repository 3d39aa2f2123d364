package saldo.receiptscanner.app.ui.main.more

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.braterel.core.apps.SaldoApp
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import saldo.auth.AuthTestEnv
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.ui.MainActivity
import saldo.receiptscanner.app.ui.main.more.more_apps.SaldoAppFragment

/**
 * The settings jobs, from the launcher activity of a signed-in user, through the app's own
 * screens against the stand-in server: clicks and typed text as a person gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class SettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Before the app is created: initAuthModule reads saldo.server.
            AuthTestEnv.server
        }
    }

    private lateinit var activity: MainActivity
    private val nav: NavController get() = activity.findNavController(R.id.baseNavHost)
    private val root: View get() = activity.window.decorView
    private val prefs
        get() = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("acct_preferences", Context.MODE_PRIVATE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds: Room, the server and the use cases answer off it. */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun <T : Any> Single<T>.awaitIdling(): T {
        val result = subscribeOn(Schedulers.io()).toFuture()
        while (!result.isDone) {
            idle()
            Thread.sleep(20)
        }
        return result.get()
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun texts(): List<String> = root.all().filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun textView(text: String): TextView =
        root.all().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

    /** The list row (a RecyclerView child) showing [text]. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { r -> r.all().any { (it as? TextView)?.text?.toString() == text } }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** A person's click: a moment after the last one (the app's safe-click listeners drop quick repeats). */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        idle()
    }

    private fun type(id: Int, text: String) {
        view<EditText>(id).setText(text)
        idle()
    }

    @Before
    fun signedIn() {
        AuthModule.instance.signOut()
        val email = "settings@example.com"
        AuthModule.instance.requestConfirmationCode(email).awaitIdling()
        AuthModule.instance.authWithConfirmationCode(AuthTestEnv.codeFor(email).toLong()).awaitIdling()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        startedOnMain()
    }

    /** Once the start route is picked (a free user's paywall is issue 12's, not in this build), the main screen opens as the paywall's close does. */
    private fun startedOnMain() {
        val viewModel = androidx.lifecycle.ViewModelProvider(activity)[saldo.receiptscanner.app.ui.MainActivityViewModel::class.java]
        waitFor("start route") { viewModel.event.value != null }
        nav.navigate(R.id.action_global_main)
        idle()
    }

    private fun openMoreTab() {
        waitFor("main screen") { nav.currentDestination?.id == R.id.mainFragment && activity.findViewById<View>(R.id.bottomNavigation) != null }
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.moreFragment
        waitFor("more tab") { activity.findViewById<View>(R.id.btnTheme)?.isShown == true }
    }

    private fun themeText() = view<saldo.utils.view.TwoLineRow>(R.id.btnTheme).secondaryText

    @Test
    fun themeIsSwitchedAndKeptAfterARestart() {
        openMoreTab()
        waitFor("theme shown") { themeText() == activity.getString(R.string.text_system_default) }
        click(view(R.id.btnTheme))
        waitFor("theme dialog") { activity.findViewById<View>(R.id.tvDark) != null || texts().contains(activity.getString(R.string.text_dark)) }
        click(textView(activity.getString(R.string.text_dark)))
        waitFor("dark applied") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        startedOnMain()
        openMoreTab()
        waitFor("kept") { themeText() == activity.getString(R.string.text_dark) }
        assertEquals(1, prefs.getInt("theme", -1))
    }

    @Test
    fun signOutLeadsToSignIn() {
        openMoreTab()
        click(view(R.id.btnAuth))
        val viewModel = androidx.lifecycle.ViewModelProvider(activity)[saldo.receiptscanner.app.ui.MainActivityViewModel::class.java]
        waitFor("sign-in opened") {
            (viewModel.event.value as? saldo.receiptscanner.app.ui.MainActivityEvent.OpenFragment)
                ?.let { nav.graph.getAction(it.destination)?.destinationId } == R.id.authFragment
        }
        assertEquals(null, AuthModule.instance.getAuthStateLiveData().value?.account?.email)
    }

    @Test
    fun defaultCurrencyIsPickedFromTheSearchedList() {
        nav.navigate(R.id.action_main_select_currency)
        waitFor("currency list") { view<RecyclerView>(R.id.rvCurrency).childCount > 0 }
        assertTrue(texts().contains(activity.getString(R.string.text_currency_suggested)))

        click(view<View>(R.id.btnTopBarSearch))
        view<saldo.utils.view.simple_search_view.SimpleSearchView>(R.id.searchView).searchEditText.setText("euro")
        waitFor("filtered list") { "Euro" in texts() && activity.getString(R.string.text_all) !in texts() }

        click(row(view(R.id.rvCurrency), "Euro"))
        waitFor("list closed") { nav.currentDestination?.id != R.id.currencyListFragment }
        assertTrue(prefs.getString("currency", null)!!.contains("\"EUR\""))
    }

    private fun openCategories(): RecyclerView {
        nav.navigate(R.id.action_main_open_categories_list)
        idle()
        return view(R.id.rvCategories)
    }

    private fun createCategory(name: String) {
        click(view<View>(R.id.btnCreateItem))
        waitFor("edit screen") { nav.currentDestination?.id == R.id.editCategoryFragment }
        type(R.id.vCategoryName, name)
        waitFor("save enabled") { view<View>(R.id.btnSave).isEnabled }
        click(view<View>(R.id.btnSave))
        waitFor("back on the list") { nav.currentDestination?.id == R.id.categoriesListFragment }
    }

    private fun swipeLeft(list: RecyclerView, item: View) {
        val y = item.top + item.height / 2f
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, t: Long) =
            MotionEvent.obtain(start, start + t, action, x, y, 0).also { list.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, list.width - 20f, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, list.width - 20f - it * list.width / 10f, it * 10L) }
        send(MotionEvent.ACTION_UP, 0f, 110)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun categoryIsCreatedRenamedSearchedDeletedAndRestoredByUndo() {
        val list = openCategories()
        createCategory("Travel")
        createCategory("Office")
        waitFor("both listed") { list.childCount == 2 }

        // Rename: the row opens the edit screen with the name filled in
        click(row(list, "Travel"))
        waitFor("edit screen") { nav.currentDestination?.id == R.id.editCategoryFragment }
        assertEquals("Travel", view<EditText>(R.id.vCategoryName).text.toString())
        type(R.id.vCategoryName, "Trips")
        click(view<View>(R.id.btnSave))
        waitFor("renamed") { nav.currentDestination?.id == R.id.categoriesListFragment && list.childCount == 2 && texts().contains("Trips") }
        assertFalse(texts().contains("Travel"))

        // Search
        click(view<View>(R.id.btnTopBarSave))
        view<saldo.utils.view.simple_search_view.SimpleSearchView>(R.id.searchView).searchEditText.setText("tri")
        waitFor("one found") { list.childCount == 1 && texts().contains("Trips") }
        view<saldo.utils.view.simple_search_view.SimpleSearchView>(R.id.searchView).searchEditText.setText("")
        waitFor("all again") { list.childCount == 2 }

        // Swipe delete, then undo puts it back
        swipeLeft(list, row(list, "Trips"))
        assertFalse(texts().contains("Trips"))
        click(textView(activity.getString(R.string.text_undo)))
        waitFor("restored") { texts().contains("Trips") }

        // Swipe delete and let the snackbar go: the category is gone for good
        swipeLeft(list, row(list, "Trips"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitFor("deleted") { list.childCount == 1 }
        activity.recreate()
        val again = openCategories()
        waitFor("list reloaded") { again.childCount == 1 }
        assertEquals(listOf("Office"), listOf("Office", "Trips").filter { texts().contains(it) })
    }

    @Test
    fun emptyCategoryNameIsRefused() {
        openCategories()
        click(view<View>(R.id.btnCreateItem))
        waitFor("edit screen") { nav.currentDestination?.id == R.id.editCategoryFragment }
        idle()
        assertFalse(view<View>(R.id.btnSave).isEnabled)
        type(R.id.vCategoryName, "   ")
        assertFalse(view<View>(R.id.btnSave).isEnabled)
        type(R.id.vCategoryName, "Food")
        assertTrue(view<View>(R.id.btnSave).isEnabled)
    }

    @Test
    fun otherAppPageShowsItsPromoAndSendsToTheStore() {
        nav.navigate(R.id.action_main_open_saldo_app, android.os.Bundle().apply {
            putParcelable(SaldoAppFragment.ARGUMENT_MORE_APP, SaldoApp.InvoiceMaker)
        })
        waitFor("promo") { view<RecyclerView>(R.id.rvFeatures).childCount > 0 }
        assertEquals(activity.getString(R.string.text_more_app_invoice_maker_title), view<TextView>(R.id.tvAppName).text.toString())
        assertTrue(view<TextView>(R.id.btnGetApp).text.contains(activity.getString(R.string.text_more_app_im_app_name)))

        click(view<View>(R.id.btnGetApp))
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertTrue(started.data.toString().contains(SaldoApp.InvoiceMaker.applicationId))
    }
}
