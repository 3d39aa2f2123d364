package saldo.receiptscanner.app.ui.paywall

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import saldo.auth.data.db.entities.LocalPurchase
import saldo.auth.modules.AuthModule
import saldo.auth.modules.PurchaseModule
import saldo.auth.usecases.UpdateModulesLiveData
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.StandIn
import saldo.receiptscanner.app.data.db.DatabaseFactory
import saldo.receiptscanner.app.data.db.entities.ExpenseEntity
import saldo.receiptscanner.app.data.entities.ExpenseStatus
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser
import saldo.receiptscanner.app.ui.MainActivity
import saldo.utils.entities.Amount
import saldo.utils.entities.Currency
import saldo.utils.entities.Money

/**
 * The paywall from the app's start, with the real Play Billing client and no store behind it: no
 * product details arrive, so the plan cards keep their own texts and no plan can be bought.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["saldo.receiptscanner.app.ui"])
class PaywallTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private val ctx get() = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var activity: MainActivity
    private val nav: NavController get() = activity.findNavController(R.id.baseNavHost)

    @Before
    fun signedOut() {
        AuthModule.instance.signOut()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("no $what; at ${nav.currentDestination?.label}, showing ${texts(activity.window.decorView)}")
    }

    private fun texts(v: View): List<String> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOfNotNull((v as? TextView)?.text?.toString()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /** Signs in by e-mail code and starts the app; a free user closes the trial paywall it opens on. */
    private fun start(email: String, premium: Boolean = false) {
        StandIn.signIn(email)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (!premium) waitFor("trial paywall") { nav.currentDestination?.id == R.id.freeTrialPaywallFragment }
        else waitFor("main") { nav.currentDestination?.id == R.id.mainFragment }
        // Past the half second in which the app's buttons drop taps; before billing's first reconnect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        if (!premium) {
            click(R.id.btnClose)
            waitFor("main") { nav.currentDestination?.id == R.id.mainFragment }
        }
    }

    private fun onIo(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun subscriptionRow(): TextView {
        click(R.id.moreFragment)
        waitFor("settings") { activity.findViewById<View>(R.id.btnSubscriptions)?.isShown == true }
        return activity.findViewById(R.id.btnSubscriptions)
    }

    /** The free limit: ten expenses in the app's database. */
    private fun addTenExpenses() = onIo {
        DatabaseFactory(ctx).getInstance().expensesDao.saveExpenses((1..10).map {
            ExpenseEntity("limit-$it", 0, ExpenseStatus.NEW, "Shop $it", 0, Amount(Money(100), Currency("USD", "$")),
                null, null, null, 0, 0, false, null, null, null, null)
        })
    }

    private val isPremium get() = IsPremiumUser(PurchaseModule.instance)()

    @Test
    fun subscribeInSettingsShowsThePlansAndBuyingOrRestoringLeavesTheUserFree() {
        start("paywall1@example.com")
        val row = subscriptionRow()
        assertEquals("Subscribe", row.text.toString())
        row.performClick()
        waitFor("paywall") { nav.currentDestination?.id == R.id.paywallFragment }
        val screen = texts(activity.window.decorView)
        assertTrue(screen.toString(), screen.containsAll(listOf("Yearly", "Weekly", "Restore")))

        // No product details, so no plan is selected and buying launches nothing.
        assertFalse(activity.findViewById<View>(R.id.btnSubscribe).isEnabled)
        click(R.id.btnWeekly)
        click(R.id.btnSubscribe)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.paywallFragment, nav.currentDestination?.id)
        assertFalse(isPremium)

        click(R.id.btnTopBarRestore)
        waitFor("restore answer") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                ?.let { texts(it).contains("Nothing to restore") } == true
        }
        assertFalse(activity.findViewById<View>(R.id.restoreLoadingView).isShown)
        assertFalse(isPremium)
    }

    @Test
    fun freeUserAtTheFreeLimitSeesThePaywallAndCloseGoesToMain() {
        start("paywall2@example.com")
        addTenExpenses()
        waitFor("create button") { activity.findViewById<View>(R.id.btnMainAction)?.isShown == true }
        click(R.id.btnMainAction)
        waitFor("paywall") { nav.currentDestination?.id == R.id.paywallFragment }
        assertEquals("new_expense", nav.currentBackStackEntry?.arguments?.getString("place"))

        click(R.id.btnTopBarClose)
        waitFor("main after close") { nav.currentDestination?.id == R.id.mainFragment }
    }

    @Test
    fun billingSetToPaidByTheTestMakesTheUserPremium() {
        // Test code alone stores what the app's purchase source keeps after a store purchase (in the
        // table the purchase state is read from: the first app's of this test process).
        val dao = UpdateModulesLiveData.purchaseDao
        val purchase = LocalPurchase("test-token", false, "GPA.test", 0, null,
            "receipt_saldo_premium_14.99", true, true, 14.99, "USD")
        onIo { dao.savePurchase(purchase) }
        try {
            // A premium user enters main at once (a free one gets the trial paywall).
            start("paywall3@example.com", premium = true)
            val row = subscriptionRow()
            waitFor("manage label") { row.text.toString() == "Manage subscriptions" }
            row.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.mainFragment, nav.currentDestination?.id)

            // At the free limit the premium user gets the new-expense choice, not the paywall.
            addTenExpenses()
            click(R.id.expensesFragment)
            waitFor("create button") { activity.findViewById<View>(R.id.btnMainAction)?.isShown == true }
            click(R.id.btnMainAction)
            waitFor("new expense") { nav.currentDestination?.id == R.id.selectExpenseCreatorDialog }
        } finally {
            onIo { dao.deletePurchase(purchase); UpdateModulesLiveData.updatePurchaseState() }
        }
    }
}
