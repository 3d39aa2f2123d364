package saldo.receiptscanner.app.ui.paywall

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import saldo.auth.AuthModuleCore
import saldo.auth.AuthTestEnv
import saldo.auth.entities.PurchaseState
import saldo.auth.modules.PurchaseModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser
import saldo.receiptscanner.app.ui.MainActivity

/** The paywall from the app's start, with Play Billing and no store behind it. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun texts(v: View): List<String> =
        if (v.visibility != View.VISIBLE) emptyList()
        else ((v as? TextView)?.text?.toString()?.let { listOf(it) } ?: emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /** Starts the app and opens the paywall as settings' subscribe does. */
    private fun openPaywall(): Pair<FragmentActivity, PaywallFragment> {
        AuthTestEnv.signIn("paywall@example.com")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.baseNavHost) as NavHostFragment
        host.navController.navigate(R.id.paywallFragment, bundleOf("place" to "settings"))
        idle()
        return activity to host.childFragmentManager.primaryNavigationFragment as PaywallFragment
    }

    @Test
    fun freeUserSeesThePlansBillingDescribesAndStaysFree() {
        val (activity, paywall) = openPaywall()
        val screen = texts(activity.window.decorView)
        val root = paywall.requireView()
        // No store: no product details, so no plan is selected and the button can't buy.
        assertFalse(root.findViewById<View>(R.id.btnSubscribe).isEnabled)
        assertTrue(screen.contains("Weekly"))
        root.findViewById<View>(R.id.btnSubscribe).performClick()
        idle()
        assertEquals(PurchaseState.Free, PurchaseModule.instance.getPurchaseState() ?: PurchaseState.Free)
        assertFalse(IsPremiumUser(PurchaseModule.instance)())
    }

    @Test
    fun billingSetToPaidByTheTestMakesThePremiumUser() {
        openPaywall()
        // Only this test writes a paid state, where the purchase flow stores the one it reads.
        AuthModuleCore.values["purchase_state_value"] = PurchaseState.Cloud
        assertTrue(IsPremiumUser(PurchaseModule.instance)())
    }
}
