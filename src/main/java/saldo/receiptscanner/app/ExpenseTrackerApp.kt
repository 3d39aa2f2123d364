/*
 * Sets up app-wide services each time the process starts, using fields that Hilt injects. Hilt
 * fills the lateinit fields during super.onCreate(), so every later step can use them. onCreate
 * installs logging first, then analytics, a global RxJava error handler, night mode, the image
 * viewer loader, notification channels and background work, and sets up the auth module last. The
 * auth setup reads from analyticsCore and AppConfig. WorkManager reads workManagerConfiguration to
 * build workers through the injected HiltWorkerFactory.
 */
package saldo.receiptscanner.app

import android.annotation.SuppressLint
import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import saldo.auth.initAuthModule
import saldo.auth.gateway.Environment
import saldo.receiptscanner.app.data.network.okhttp.interceptors.AddAccountingEntityInterceptorForSync
import saldo.receiptscanner.app.domain.usecase.account.ScheduleNextFreeTrialPush
import saldo.receiptscanner.app.domain.usecase.notification.InitNotificationChannels
import saldo.receiptscanner.app.domain.usecase.system.GetNightMode
import saldo.receiptscanner.app.ui.MainActivity
import saldo.receiptscanner.app.ui.workers.ClearTempPdfWorker
import saldo.receiptscanner.app.utils.FirebaseTree
import saldo.receiptscanner.app.utils.logException
import saldo.utils.logger.LoggingTree
import timber.log.Timber

@HiltAndroidApp(Application::class)
class ExpenseTrackerApp : Hilt_ExpenseTrackerApp(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var getNightMode: GetNightMode

    @Inject
    lateinit var initNotificationChannels: InitNotificationChannels

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    @Inject
    lateinit var scheduleNextFreeTrialPush: ScheduleNextFreeTrialPush

    /**
     * Workers are built by the Hilt factory, so their constructors can receive injected
     * dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    @SuppressLint("CheckResult")
    override fun onCreate() {
        // Hilt field injection happens here, so it must come before any use of the lateinit fields
        // below.
        super.onCreate()
        // Logging goes in first so the analytics callback and later steps can log through Timber.
        installLogger()

        analyticsCore.init {
           Timber.d("analyticsCore init")
        }

        // RxJava sends errors that cannot reach a subscriber here; with no handler set, they crash
        // the app. Undeliverable wrappers are logged by their cause, while I/O, interrupt and
        // unknown errors are dropped. Null-pointer, illegal-argument and illegal-state errors go
        // to the current thread's uncaught-exception handler, as an unhandled crash would.
        RxJavaPlugins.setErrorHandler { e ->
            when (e) {
                is UndeliverableException -> {
                    logException(e.cause!!)
                }
                is IOException -> {
                    // ignored
                }
                is InterruptedException -> {
                    // ignored
                }
                is NullPointerException, is IllegalArgumentException -> {
                    // If the thread has no uncaught-exception handler, the error is dropped
                    // without notice.
                    Thread.currentThread().also { it.uncaughtExceptionHandler?.uncaughtException(it, e) }
                }
                is IllegalStateException -> {
                    Thread.currentThread().also { it.uncaughtExceptionHandler?.uncaughtException(it, e) }
                }
                else -> {
                    // ignored
                }
            }
        }

        // MainScope runs on the main thread, so the preference is read on the IO dispatcher and
        // then applied on the main thread; until it is applied, the default night mode stays in
        // effect.
        MainScope().launch {
            val nightMode = withContext(Dispatchers.IO) { getNightMode() }
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }

        // BigImageViewer needs its Glide loader set before its views load images.
        BigImageViewer.initialize(GlideImageLoader.with(this))

        // kick off notification channel creation
        initNotificationChannels()

        // The free-trial push chain (its worker skips premium users) and the clean-up of the last run's temp PDFs
        MainScope().launch { scheduleNextFreeTrialPush() }
        // This is a plain one-time request, not unique work, so each process start enqueues one
        // more clean-up run.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(ClearTempPdfWorker::class.java))

        // This runs after analyticsCore.init, since its config reads analytics configs and sets
        // the analytics user id.
        initAuthModule(this) {
            system {
                mainActivityClass = MainActivity::class.java
                errorHandler = { logException(it) }
                environment = if (AppConfig.DEBUG) Environment.Debug else Environment.Release
                // A null SSO user leaves the analytics user id unchanged.
                ssoUserHandler = { user -> user?.let { analyticsCore.setUserId(it.customerUid) } }
                analyticsConfigs = analyticsCore.getAnalyticsConfigs()
                // Adds the accounting-entity sync interceptor to the auth module's OkHttp client.
                okHttpConfig = {
                    addInterceptor(AddAccountingEntityInterceptorForSync())
                }
            }

            ids {
                appBundle = getString(R.string.apple_client_id)
                appVersion = "2.5.0"
                appSource = getString(R.string.sso_app_source)
                businessDomain = getString(R.string.app_business_domain)
                reference = getString(R.string.app_name)
                entitlements = listOf("Receipt Scanner Pro")
            }


        }
    }

    private fun installLogger() {
        // Each log goes to both trees: LoggingTree, which gets the debug flag, and FirebaseTree.
        Timber.plant(LoggingTree(this, AppConfig.DEBUG, true))
        Timber.plant(FirebaseTree())
    }
}
