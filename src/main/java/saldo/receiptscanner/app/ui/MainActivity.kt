/*
 * Hosts the app's navigation screen and ties it to the sign-in state. At creation it keeps the
 * splash screen up until the injected auth state reports ready, runs the install referrer use
 * case, clears the first-open flag and starts the websocket observer. Auth state changes and
 * launch intents go to MainActivityViewModel, whose events come back through handleEvent and
 * become navigation calls on the baseNavHost controller. The auth state is reset when the activity
 * is destroyed.
 */
package saldo.receiptscanner.app.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.findNavController
import com.braterel.core.analytics.AnalyticsCore
import com.facebook.appevents.AppEventsLogger
import com.braterel.core.extensions.navigateSafe
import com.braterel.core.extensions.observe
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import saldo.auth.modules.PurchaseModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.db.LocalStorageRS
import saldo.receiptscanner.app.domain.usecase.account.InstallReferrer
import saldo.receiptscanner.app.domain.usecase.auth.AuthStateLiveData
import saldo.receiptscanner.app.domain.usecase.expenses.CurrentUserWebSocketObserver
import saldo.receiptscanner.app.domain.usecase.remote_config.GetFreeTrialPushSku
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var installReferrer: InstallReferrer

    @Inject
    lateinit var authStateLiveData: AuthStateLiveData

    @Inject
    lateinit var getFreeTrialPushSku: GetFreeTrialPushSku

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    @Inject
    lateinit var purchaseModule: PurchaseModule

    @Inject
    lateinit var localStorageRS: LocalStorageRS

    @Inject
    lateinit var currentUserWebSocketObserver: CurrentUserWebSocketObserver

    private val mainActivityViewModel by viewModels<MainActivityViewModel>()
    private val mainActivityModel by viewModels<MainActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate, because the splash screen library
        // has to be set up before the activity's theme and content are created.
        installSplashScreen()
        // Hilt's generated base class injects the @Inject fields during this call, so they are
        // only used after it.
        super.onCreate(savedInstanceState)
        facebookLogger = AppEventsLogger.newLogger(this)
        setContentView(R.layout.activity_main)
        // Hold the first frame until the auth state is ready
        val content: View? = findViewById(android.R.id.content)
        content?.viewTreeObserver?.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Returning false cancels this frame, so the splash stays on screen; once the
                    // state is ready the listener removes itself, so later frames skip the check.
                    return if (authStateLiveData.isReady) {
                        Timber.i("AuthStateLiveData isReady!")
                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    } else {
                        false
                    }
                }
            }
        )
        installReferrer()
        // The flag defaults to true, so only the first launch writes false; every later launch
        // reads false and skips the write.
        if (localStorageRS.getBoolean("FIST_OPEN_RS", true)) {
            localStorageRS.putBoolean("FIST_OPEN_RS", false)
        }

        authStateLiveData.observe(this) {
            Timber.i("AuthStateLiveData. Auth state changed: $it")
            mainActivityViewModel.authStateChanged(it)
        }
        observe(mainActivityViewModel.event, this::handleEvent)
        // The signed-in customer's websocket: each message schedules a sync
        currentUserWebSocketObserver(this, mainActivityModel::websocketMessageReceived, mainActivityModel::websocketStatusChanged)

        // coldBoot is true only here; onNewIntent passes false for intents delivered to the
        // already running activity.
        handleActivityIntent(intent, true)
    }

    internal fun handleEvent(mainEvent: MainActivityEvent?) {
        // The when covers OpenFragment, the only subclass, plus null, so it stays exhaustive
        // without an else branch.
        when (mainEvent) {

            is MainActivityEvent.OpenFragment -> {
                Timber.d("AuthStateLiveData. open fragment")
                val controller = findNavController(R.id.baseNavHost)
                controller.navigateSafe(mainEvent.destination, mainEvent.bundle)
            }
            null -> Unit
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleActivityIntent(intent, false)
    }

    private fun handleActivityIntent(intent: Intent, coldBoot: Boolean) {
        mainActivityViewModel.handleActivityIntent(intent, coldBoot)
        // Clearing the intent once it has been handed on leaves getIntent returning null, so the
        // same launch data is not read from the activity again.
        setIntent(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        authStateLiveData.reset()
    }

    override fun onStart() {
        super.onStart()
        Single.fromCallable {
            runBlocking {
                delay(100_000)
            }
            return@fromCallable
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    companion object {
        /** Logs the Facebook registration event after the first sign-in (AuthorizeUser). */
        var facebookLogger: AppEventsLogger? = null
    }
}
