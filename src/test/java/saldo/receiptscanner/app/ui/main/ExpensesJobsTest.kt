package saldo.receiptscanner.app.ui.main

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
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
import saldo.auth.AuthTestEnv
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.ui.MainActivity
import saldo.receiptscanner.app.ui.MainActivityViewModel

/**
 * The main screen, the expenses tab and the expense details, from the app's start (a signed-in free user,
 * stand-in server), driven by clicks and typed text. Screens later issues bring in (paywall, scanner) are
 * built as blank fragments, so the test reads the destination the app navigated to.
 */
@RunWith(RobolectricTestRunner::class)
class ExpensesJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AuthTestEnv.server
        }
    }

    private lateinit var activity: MainActivity
    private val nav: NavController get() = activity.findNavController(R.id.baseNavHost)

    /** Screens not yet in the build open as blank fragments. */
    private class BlankForMissing : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
    }

    private fun idle(times: Int = 1) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles until the condition holds (Room and the use cases answer off the main thread). */
    private fun until(what: String, condition: () -> Boolean) {
        repeat(250) { idle(); if (runCatching(condition).getOrDefault(false)) return }
        throw AssertionError("timed out: $what (at ${nav.currentDestination?.label})")
    }

    @Before
    fun signedInOnMain() {
        AuthModule.instance.signOut()
        idle()
        AuthTestEnv.signIn("expenses${System.nanoTime()}@example.com")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.fragmentFactory = BlankForMissing()
        // A free user is sent to the paywall first; closing it opens main, as here.
        until("start routes to the paywall") { nav.currentDestination?.id == R.id.freeTrialPaywallFragment }
        ViewModelProvider(activity)[MainActivityViewModel::class.java].openMain()
        until("main screen") { nav.currentDestination?.id == R.id.mainFragment && view<View>(R.id.rvExpenses) != null }
    }

    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The view with this id on the topmost screen or dialog that holds one. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> view(id: Int): T? =
        fragments(activity.supportFragmentManager).reversed()
            .filter { it.isResumed }
            .firstNotNullOfOrNull { (it.view?.findViewById<View>(id) ?: (it as? androidx.fragment.app.DialogFragment)?.dialog?.findViewById(id)) } as T?

    private fun click(id: Int) {
        until("view $id to click") { view<View>(id)?.isEnabled == true }
        view<View>(id)!!.performClick()
        idle(3)
    }

    private fun type(id: Int, text: String) {
        val field = view<View>(id)!!.let { it as? EditText ?: it.findEditText()!! }
        field.requestFocus()
        field.setText(text)
        idle(3)
    }

    private fun View.findEditText(): EditText? = when (this) {
        is EditText -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findEditText() }
        else -> null
    }

    private fun texts(root: View?): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun listed(): List<String> = view<RecyclerView>(R.id.rvExpenses)?.let { texts(it) }.orEmpty()

    private fun openNewExpense() {
        click(R.id.btnMainAction)
        click(R.id.tvCreateManually)
        until("expense details") { nav.currentDestination?.id == R.id.expenseDetailsFragment && view<View>(R.id.merchantView) != null }
    }

    private fun createExpense(merchant: String) {
        openNewExpense()
        type(R.id.merchantView, merchant)
        click(R.id.btnSave)
        until("back on main") { nav.currentDestination?.id == R.id.mainFragment }
    }

    @Test
    fun expenseCreatedByHandIsListed() {
        createExpense("Corner Coffee")
        until("the expense in the list") { listed().any { it.contains("Corner Coffee") } }
    }

    @Test
    fun searchNarrowsTheListAndLongPressDeletes() {
        createExpense("Corner Coffee")
        createExpense("Fuel Station")
        until("both listed") { listed().containsAll(listOf("Corner Coffee", "Fuel Station")) }

        click(R.id.btnTopBarSearch)
        view<saldo.utils.view.simple_search_view.SimpleSearchView>(R.id.searchView)!!.searchEditText.setText("fuel")
        until("only the match listed") { listed().contains("Fuel Station") && !listed().contains("Corner Coffee") }

        val row = view<RecyclerView>(R.id.rvExpenses)!!.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.first { "Fuel Station" in texts(it) } }
        row.performLongClick()
        idle(3)
        click(R.id.tvDelete)
        until("the deleted expense gone") { !listed().contains("Fuel Station") }
    }

    @Test
    fun saveNeedsAMerchant() {
        openNewExpense()
        until("save state") { view<View>(R.id.btnSave)?.isEnabled == false }
        type(R.id.merchantView, "Bakery")
        until("save enabled") { view<View>(R.id.btnSave)?.isEnabled == true }
    }

    @Test
    fun theEleventhExpenseOfAFreeUserOpensThePaywall() {
        repeat(10) { createExpense("Shop $it") }
        openNewExpense()
        type(R.id.merchantView, "Shop 11")
        click(R.id.btnSave)
        until("paywall") { nav.currentDestination?.id == R.id.paywallFragment }
    }
}
