package saldo.receiptscanner.app.ui

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.AppDriver
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.StandIn

/**
 * The start job: the launcher activity opens the screen the auth state picks, through the app's
 * own Application, MainActivity, AuthStateLiveData and MainActivityViewModel, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: each start must begin from a process where only the app has set up
// saldo.auth (its state is process-wide), not from the saldo.auth tests' setup.
@Config(instrumentedPackages = ["saldo.receiptscanner.app.ui"])
// In name order: the AppsFlyer test comes first, so that it checks the first app start of its JVM.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class StartRoutesTest : AppDriver() {

    /** Starts the launcher activity; the screen the app opened, once it has stayed for a second. */
    private fun openedScreen(): Int? {
        start()
        var opened: Int? = null
        var steady = 0
        until("a steady first screen") {
            val now = nav.currentDestination?.id
            steady = if (now != null && now == opened) steady + 1 else 0
            opened = now
            steady == 20
        }
        return opened
    }

    private val prefs get() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("acct_preferences", Context.MODE_PRIVATE)

    @Before
    fun signedOut() {
        // saldo.auth keeps its state per process, across tests; the app's onCreate has run
        // initAuthModule against the stand-in.
        AuthModule.instance.signOut()
        idle()
    }

    @Test
    fun freshInstallShowsTheIntroPages() {
        assertEquals(R.id.introWelcome1Fragment, openedScreen())
    }

    @Test
    fun signedInFreeUserGetsTheTrialPaywallThenTheMainScreenWithItsThreeTabs() {
        StandIn.signIn("start@example.com")

        assertEquals(R.id.freeTrialPaywallFragment, openedScreen())
        closeTrialPaywall()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu
        assertEquals(listOf(R.id.expensesFragment, R.id.reportsFragment, R.id.moreFragment),
            (0 until tabs.size()).map { tabs.getItem(it).itemId })
    }

    @Test
    fun appsFlyerStartsOnAColdStartAndItsIdIsSentWithTheAnalyticsIds() {
        StandIn.signIn("analytics@example.com")
        openedScreen()
        until("AppsFlyer's id sent") { "APPS_FLYER" in StandIn.server.store.analyticsConfigs.values.joinToString() }
    }

    @Test
    fun signedOutUserWithOnboardingDoneLandsOnSignIn() {
        // What finishing the intro pages leaves behind (AccountRepositoryImpl's flag).
        prefs.edit().putBoolean("onboardingComplete", true).commit()

        assertEquals(R.id.authFragment, openedScreen())
    }
}
