package saldo.receiptscanner.app.ui.main.more

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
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
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.braterel.core.apps.SaldoApp
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.ExpenseTrackerApp
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.StandIn
import saldo.receiptscanner.app.ui.MainActivity
import saldo.utils.view.TwoLineRow
import saldo.utils.view.simple_search_view.SimpleSearchView

/**
 * The settings jobs, from the launcher activity of a signed-in user on the main screen, through
 * the More tab and the app's own screens against the stand-in server: clicks and typed text as a
 * person gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class SettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Before the app is created: initAuthModule reads saldo.server.
            StandIn.server
        }
    }

    private lateinit var activity: MainActivity
    private val nav: NavController get() = activity.findNavController(R.id.baseNavHost)
    private val root: View get() = activity.window.decorView
    private val app get() = ApplicationProvider.getApplicationContext<ExpenseTrackerApp>()
    private val prefs get() = app.getSharedPreferences("acct_preferences", Context.MODE_PRIVATE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds: Room, the server and the use cases answer off it. */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what on ${nav.currentDestination?.label}: ${texts()}")
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun texts(): List<String> = root.all().filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun textView(text: String): TextView =
        root.all().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

    /** The list row (a RecyclerView child) showing [text]. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { r -> r.all().any { (it as? TextView)?.text?.toString() == text } }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> view(id: Int): T = activity.findViewById<View>(id) as T

    /** A view of the open bottom dialog (theme, tag): it has a window of its own. */
    private fun <T : View> dialogView(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    /** A person's click: a moment after the last one (the app's safe-click listeners drop quick repeats). */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        idle()
    }

    private fun search(text: String) {
        view<SimpleSearchView>(R.id.searchView).searchEditText.setText(text)
        idle()
    }

    @Before
    fun signedIn() {
        AuthModule.instance.signOut()
        // A new account each test: the stand-in keeps what earlier tests' apps pushed to an account
        StandIn.signIn("settings${System.nanoTime()}@example.com")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openMainOnMoreTab()
    }

    /** A running sync of the app ends with its test: the next test's sign-in would otherwise answer its requests. */
    @After
    fun syncEnded() = waitFor("the app's sync ended") {
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncWorker").get().none { it.state == WorkInfo.State.RUNNING }
    }

    /** A free user starts on the trial paywall: its close button opens main, and a tap the More tab. */
    private fun openMainOnMoreTab() {
        waitFor("trial paywall") { nav.currentDestination?.id == R.id.freeTrialPaywallFragment && view<View?>(R.id.btnClose) != null }
        click(view(R.id.btnClose))
        waitFor("main screen") { nav.currentDestination?.id == R.id.mainFragment && view<View?>(R.id.moreFragment) != null }
        click(view(R.id.moreFragment))
        waitFor("more tab") { view<View?>(R.id.btnTheme)?.isShown == true }
    }

    private fun openFromMore(button: Int, destination: Int) {
        click(view(button))
        waitFor("destination ${activity.resources.getResourceEntryName(destination)}") { nav.currentDestination?.id == destination }
    }

    /**
     * Follows the activity AppCompat makes again when the night mode changes: the one made right after this test's
     * own is destroyed (AppCompat makes again the activities that earlier tests left open too).
     */
    private val followRecreated = object : Application.ActivityLifecycleCallbacks {
        private var ours = false
        override fun onActivityCreated(a: Activity, b: Bundle?) { if (ours) (a as? MainActivity)?.let { activity = it }; ours = false }
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        override fun onActivityDestroyed(a: Activity) { ours = a === activity }
    }

    @Test
    fun themeIsSwitchedAndKeptAfterARestart() {
        app.registerActivityLifecycleCallbacks(followRecreated)
        val theme = { view<TwoLineRow?>(R.id.btnTheme)?.secondaryText }
        waitFor("theme shown") { theme() == activity.getString(R.string.text_system_default) }
        click(view(R.id.btnTheme))
        click(dialogView(R.id.tvDark))
        waitFor("dark applied") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(1, prefs.getInt("theme", -1))

        // A restart: the process starts in the default mode, the app's start applies the stored one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, runBlocking { app.getNightMode() })
        waitFor("dark shown") { theme() == activity.getString(R.string.text_dark) }
    }

    @Test
    fun rebuiltActivityKeepsAFreeUserOnMore() {
        app.registerActivityLifecycleCallbacks(followRecreated)
        val before = activity
        // The rebuild a theme change makes; the activity made again gets the free user's state again
        activity.recreate()
        waitFor("state again") { activity !== before && activity.authStateLiveData.isReady }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
        assertTrue(view<View>(R.id.btnTheme).isShown)
    }

    @Test
    fun defaultCurrencyIsPickedFromTheSearchedList() {
        openFromMore(R.id.btnCurrency, R.id.currencyListFragment)
        waitFor("currency list") { view<RecyclerView>(R.id.rvCurrency).childCount > 0 }

        click(view(R.id.btnTopBarSearch))
        search("euro")
        waitFor("filtered list") { "Euro" in texts() && activity.getString(R.string.text_all) !in texts() }
        click(row(view(R.id.rvCurrency), "Euro"))

        waitFor("back on more") { view<TwoLineRow?>(R.id.btnCurrency)?.secondaryText == "EUR" }
        assertTrue(prefs.getString("currency", null)!!.contains("\"EUR\""))
    }

    @Test
    fun currencySearchClearedOrClosedListsAllAgain() {
        openFromMore(R.id.btnCurrency, R.id.currencyListFragment)
        waitFor("currency list") { view<RecyclerView>(R.id.rvCurrency).childCount > 0 }
        click(view(R.id.btnTopBarSearch))
        val bar = view<SimpleSearchView>(R.id.searchView).searchEditText.parent as ViewGroup
        // Cleared by the × after the search field, by deleting the text, closed by the back arrow before it
        listOf({ click(bar.getChildAt(2)) }, { search("") }, { click(bar.getChildAt(0)) }).forEach { clear ->
            search("eur")
            waitFor("filtered list") { activity.getString(R.string.text_all) !in texts() }
            clear()
            waitFor("whole list") { activity.getString(R.string.text_all) in texts() }
        }
    }

    private val categories get() = view<RecyclerView>(R.id.rvCategories)

    private fun saveCategory(name: String) {
        // Typed again if the screen, still opening, puts its own name over it
        waitFor("save enabled") {
            view<EditText>(R.id.vCategoryName).run { if (text.toString() != name) setText(name) }
            view<View>(R.id.btnSave).isEnabled
        }
        click(view(R.id.btnSave))
        waitFor("back on the list") { nav.currentDestination?.id == R.id.categoriesListFragment && name in texts() }
    }

    private fun createCategories(vararg names: String) {
        openFromMore(R.id.btnCategories, R.id.categoriesListFragment)
        names.forEach {
            click(view(R.id.btnCreateItem))
            waitFor("edit screen") { nav.currentDestination?.id == R.id.editCategoryFragment }
            saveCategory(it)
        }
    }

    @Test
    fun categoryIsCreatedAndRenamed() {
        app.registerActivityLifecycleCallbacks(followRecreated)
        createCategories("Parking")
        click(row(categories, "Parking"))
        waitFor("edit screen") { view<EditText?>(R.id.vCategoryName)?.text.toString() == "Parking" }
        // Typed, then the screen is made again (as on a rotation) before the save
        view<EditText>(R.id.vCategoryName).setText("Garage")
        val before = activity
        activity.recreate()
        waitFor("edit screen again") { activity !== before && view<EditText?>(R.id.vCategoryName)?.text.toString() == "Garage" }
        saveCategory("Garage")
        assertFalse("Parking" in texts())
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
    fun categoryIsFoundBySearchAndDeletedWithUndo() {
        createCategories("Trips", "Office")
        click(view(R.id.btnTopBarSave))
        search("tri")
        waitFor("one found") { "Trips" in texts() && "Office" !in texts() }
        search("")
        waitFor("all again") { "Office" in texts() }

        swipeLeft(categories, row(categories, "Trips"))
        assertFalse("Trips" in texts())
        click(textView(activity.getString(R.string.text_undo)))
        waitFor("restored") { "Trips" in texts() }

        // Swiped again and the snackbar left to go: gone for good, also from a reopened list
        swipeLeft(categories, row(categories, "Trips"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        click(view(R.id.btnTopBarClose))
        openFromMore(R.id.btnCategories, R.id.categoriesListFragment)
        waitFor("list reloaded") { "Office" in texts() }
        assertFalse("Trips" in texts())
    }

    @Test
    fun emptyCategoryNameIsRefused() {
        openFromMore(R.id.btnCategories, R.id.categoriesListFragment)
        click(view(R.id.btnCreateItem))
        waitFor("edit screen") { nav.currentDestination?.id == R.id.editCategoryFragment }
        assertFalse(view<View>(R.id.btnSave).isEnabled)
        view<EditText>(R.id.vCategoryName).setText("   ")
        idle()
        assertFalse(view<View>(R.id.btnSave).isEnabled)
    }

    private val tags get() = view<RecyclerView>(R.id.itemsView)

    /** Types [name] into the open tag dialog and saves it; the list reloads from the server. */
    private fun saveTag(name: String) {
        dialogView<EditText>(R.id.nameEditView).setText(name)
        idle()
        click(dialogView(R.id.btnSave))
        waitFor("tag $name listed") { nav.currentDestination?.id == R.id.tagsFragment && name in texts() }
    }

    private fun openTag(name: String) {
        click(row(tags, name).findViewById(R.id.clickableView))
        waitFor("tag dialog") { nav.currentDestination?.id == R.id.tagDialog }
    }

    @Test
    fun tagIsCreatedRenamedAndDeleted() {
        openFromMore(R.id.btnTags, R.id.tagsFragment)
        click(view(R.id.addItemView))
        waitFor("tag dialog") { nav.currentDestination?.id == R.id.tagDialog }
        // A blank name is refused: the field drops leading blanks and saving stays off
        dialogView<EditText>(R.id.nameEditView).setText("  ")
        idle()
        assertFalse(dialogView<View>(R.id.btnSave).isEnabled)
        saveTag("Client A")

        openTag("Client A")
        saveTag("Client B")
        assertFalse("Client A" in texts())

        openTag("Client B")
        click(dialogView(R.id.btnDelete))
        waitFor("tag deleted") { nav.currentDestination?.id == R.id.tagsFragment && "Client B" !in texts() }
    }

    @Test
    fun rateTheAppAndTheOtherAppPageSendToTheStore() {
        click(view(R.id.btnRateUs))
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.data.toString())

        openFromMore(R.id.btnInvoiceMakerApp, R.id.saldoAppFragment)
        waitFor("promo") { view<RecyclerView>(R.id.rvFeatures).childCount > 0 }
        assertEquals(activity.getString(R.string.text_more_app_invoice_maker_title), view<TextView>(R.id.tvAppName).text.toString())

        click(view(R.id.btnGetApp))
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().contains(SaldoApp.InvoiceMaker.applicationId))
    }

    @Test
    fun signOutLeadsToSignIn() {
        click(view(R.id.btnAuth))
        waitFor("sign-in") { nav.currentDestination?.id == R.id.authFragment }
        assertEquals(null, AuthModule.instance.getAuthStateLiveData().value?.account?.email)
    }
}
