package saldo.receiptscanner.app.ui

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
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

/**
 * The start job: the launcher activity opens the screen the auth state picks, through the app's
 * own Application, MainActivity, AuthStateLiveData and MainActivityViewModel, against the
 * stand-in server. Where the picked screen is not yet in the build, the test reads the
 * destination of the action the view model opened.
 */
@RunWith(RobolectricTestRunner::class)
class StartRoutesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Before the app is created: initAuthModule reads saldo.server.
            AuthTestEnv.server
        }
    }

    private class Started(val activity: MainActivity, val nav: NavController, val destination: Int?)

    private fun start(): Started {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.baseNavHost)
        val viewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        // The auth state settles off the main thread; the last screen opened once it is steady
        // for a second counts.
        var opened: MainActivityEvent.OpenFragment? = null
        var steady = 0
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            val last = viewModel.event.value as? MainActivityEvent.OpenFragment
            steady = if (last != null && last === opened) steady + 1 else 0
            opened = last
            if (steady == 20) break
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val destination = opened?.let { nav.graph.getAction(it.destination)?.destinationId }
        return Started(activity, nav, destination)
    }

    /** Waits for the sign-in calls while the main looper runs (the auth flow posts to it). */
    private fun <T : Any> Single<T>.awaitIdling(): T {
        val result = subscribeOn(Schedulers.io()).toFuture()
        while (!result.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result.get()
    }

    private val prefs get() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("acct_preferences", Context.MODE_PRIVATE)

    @Before
    fun signedOut() {
        // saldo.auth keeps its state per process, across tests; the app's onCreate has run
        // initAuthModule against the stand-in.
        AuthModule.instance.signOut()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun freshInstallShowsTheIntroPages() {
        assertEquals(R.id.introWelcome1Fragment, start().destination)
    }

    @Test
    fun signedInUserGetsTheMainScreenWithItsThreeTabs() {
        // A free user (billing answers unpaid) goes to main when the receipt taken during the
        // intro pages waits to become the first expense; else to the paywall.
        prefs.edit().putString("onboardingExpenseFile", "onboarding_receipt.jpg").commit()
        val email = "start@example.com"
        AuthModule.instance.requestConfirmationCode(email).awaitIdling()
        AuthModule.instance.authWithConfirmationCode(AuthTestEnv.codeFor(email).toLong()).awaitIdling()

        val started = start()
        assertEquals(R.id.mainFragment, started.destination)
        if (started.nav.currentDestination?.id == R.id.mainFragment) {
            val tabs = started.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu
            assertEquals(listOf(R.id.expensesFragment, R.id.reportsFragment, R.id.moreFragment),
                (0 until tabs.size()).map { tabs.getItem(it).itemId })
        }
    }

    @Test
    fun signedOutUserWithOnboardingDoneLandsOnSignIn() {
        // What finishing the intro pages leaves behind (AccountRepositoryImpl's flag).
        prefs.edit().putBoolean("onboardingComplete", true).commit()

        assertEquals(R.id.authFragment, start().destination)
    }
}
