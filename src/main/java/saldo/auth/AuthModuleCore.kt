/*
 * Keeps the auth module's process-wide settings and services in one singleton, plus a keyed value
 * store whose changes are published as LiveData. init must run before anything else: it stores the
 * caller's settings, then configures HTTP and billing, ties the cold-boot flow to the main
 * activity's lifecycle, uploads the FCM token and starts Intercom. Reading a lateinit field or
 * environment before that throws. set writes both the value map and the key's LiveData, while get
 * reads the map directly.
 */
package saldo.auth

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.intercom.android.sdk.Intercom
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import org.joda.time.DateTime

import saldo.auth.entities.analytics.AnalyticsConfig
import saldo.auth.gateway.Environment
import saldo.auth.modules.PurchaseModule
import saldo.auth.serializers.DateTimeSerializer
import saldo.auth.serializers.UriSerializer
import saldo.auth.sso.OkHttpClientFactory
import saldo.auth.usecases.sso.UpdateFCMToken
import saldo.auth.usecases.sso.UpdateModulesState

import timber.log.Timber

object AuthModuleCore {

    lateinit var appContext: Context
    var errorHandler: AuthModuleErrorHandler? = null
    var ssoUserHandler: AuthModuleSSOUserHandler? = null
    var analyticsConfigs: Single<List<AnalyticsConfig>> = Single.just(emptyList())
    lateinit var appBundle: String
    lateinit var appSource: String
    lateinit var businessDomain: String
    lateinit var entitlements: List<String>
    lateinit var osVersion: String
    lateinit var appVersion: String
    var advertisingId: String? = null
    lateinit var reference: String
    lateinit var mainActivityClass: Class<*>
    /**
     * Throws RuntimeException until init stores an environment.
     */
    val environment: Environment
        get() {
            return _environment ?: throw RuntimeException("_debugMode is not initialized")
        }
    private var _environment: Environment? = null

    const val AUTH_STATE_VALUE = "auth_state_value"
    const val PURCHASE_STATE_VALUE = "purchase_state_value"
    const val COMMON_STATE_VALUE = "common_state_value"

    /**
     * Cleared rather than disposed on stop, so later onCreated calls can still add to it.
     */
    private var activityDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Shared Gson with adapters for Uri and Joda DateTime; null fields are written out, not
     * omitted.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Uri::class.java, UriSerializer())
        .registerTypeAdapter(DateTime::class.java, DateTimeSerializer())
        .serializeNulls() // Serializes objects with Null fields
        .create()

    /**
     * Scope for FCM token uploads, not tied to any lifecycle.
     */
    private val networkCoroutineScope = CoroutineScope(Dispatchers.IO)
    internal fun init(
        app: Application,
        handler: AuthModuleErrorHandler?,
        ssoUserHandler: AuthModuleSSOUserHandler?,
        appSource: String,
        businessDomain: String,
        appBundle: String,
        appVersion: String,
        entitlements: List<String>,
        reference: String,
        mainActivityClass: Class<*>,
        environment: Environment,
        analyticsConfigs: Single<List<AnalyticsConfig>>,
        okHttpConfig: (OkHttpClient.Builder).() -> Unit,
        ) {
        appContext = app.applicationContext
        errorHandler = handler
        this.analyticsConfigs = analyticsConfigs
        this.ssoUserHandler = ssoUserHandler
        this.appBundle = appBundle
        this.appSource = appSource
        this.businessDomain = businessDomain
        this.entitlements = entitlements
        this.appVersion = appVersion
        this.osVersion = Build.VERSION.RELEASE
        this.reference = reference
        this.mainActivityClass = mainActivityClass
        _environment = environment
        // These calls must follow the assignments: listenAppActivity reads mainActivityClass and
        // initializeIntercom reads environment, so running them earlier would throw.
        OkHttpClientFactory.httpClientConfig(app, okHttpConfig)
        PurchaseModule.initBillingClient(app.applicationContext)
        listenAppActivity(app)
        sendCurrentFCMToken()
        initializeIntercom(app)
    }

    private fun initializeIntercom(app: Application) {
        Intercom.initialize(app, app.getString(R.string.intercom_api_key), app.getString(R.string.intercom_app_id))
        // Release passes 6 to Intercom; every other environment passes 3.
        Intercom.setLogLevel(when (environment) {
            Environment.Release -> 6
            else -> 3
        })
    }

    internal fun setAdvertisingId(advertisingId: String?) {
        this.advertisingId = advertisingId
    }

    /**
     * Each onCreated reported by MainActivityLifecycle starts the cold-boot flow on the IO
     * scheduler. onStopped clears the composite, which disposes a flow still running, so that flow
     * is abandoned until the next onCreated.
     */
    private fun listenAppActivity(app: Application) {
        app.registerActivityLifecycleCallbacks(
            MainActivityLifecycle(
                mainActivityClass = mainActivityClass,
                onCreated = { _, _ ->
                    activityDisposable.add(
                        UpdateModulesState.coldBootFlow()
                            .subscribeOn(Schedulers.io())
                            .subscribe({
                                logInfo("coldBootFlow finished")
                            }, {
                                logError(it, "coldBootFlow failed")
                            })
                    )
                },
                onStopped = {
                    activityDisposable.clear()
                }
            )
        )
    }

    /**
     * A throw from getInstance goes to handleError and nothing is sent. An unsuccessful task or a
     * null token is skipped silently, and a failure inside UpdateFCMToken is swallowed by
     * runCatching.
     */
    internal fun sendCurrentFCMToken() {
        val firebaseToken =
            try {
                FirebaseMessaging.getInstance().token
            } catch (t: Throwable) {
                handleError(t)
                null
            }

        firebaseToken?.addOnCompleteListener {
            if (!it.isSuccessful) return@addOnCompleteListener
            val token = it.result
            token?.let {
                networkCoroutineScope.launch {
                    runCatching {
                        UpdateFCMToken.invoke(token)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when init got no handler.
     */
    fun handleError(t: Throwable) {
        errorHandler?.invoke(t)
    }

    fun logVerbose(text: String) {
        Timber.v("AuthModule: $text")
    }

    fun logInfo(text: String) {
        Timber.i("AuthModule: $text")
    }

    fun logDebug(text: String) {
        Timber.d("AuthModule: $text")
    }

    /**
     * With a null throwable, only the message is logged, without a stack trace.
     */
    fun logError(t: Throwable?, text: String) {
        t?.let {
            Timber.e(it, "AuthModule: $text")
        } ?: run {
            Timber.e("AuthModule: $text")
        }
    }


    /**
     * One LiveData per key, created lazily and never removed, so observers keep the same instance.
     */
    @JvmField
    internal val liveDatas: MutableMap<String, MutableLiveData<*>> = mutableMapOf()
    /**
     * PublishedApi because the inline get reads it; a cleared key is absent, not mapped to null.
     */
    @PublishedApi
    @JvmField
    internal val values: MutableMap<String, Any> = mutableMapOf()

    /**
     * Returns the key's existing LiveData or registers an empty one; the cast is unchecked.
     */
    fun <T> getLiveData(key: String): LiveData<T?> {
        return (liveDatas[key] ?: run {
            val liveData = MutableLiveData<Any>()
            liveDatas[key] = liveData
            liveData
        }) as LiveData<T?>
    }

    /**
     * T is reified, so a stored value of another type throws ClassCastException; a missing key
     * gives null.
     */
    inline fun <reified T> get(key: String): T? {
        return values[key] as T?
    }

    /**
     * An equal value is ignored and emits nothing. Null on an unset key returns here; on a set key
     * it clears the value and emits null.
     */
    fun <T> set(key: String, value: T) {
        if (value == values[key]) return
        val liveData = liveDatas[key] ?: run {
            val liveData = MutableLiveData<Any>()
            liveDatas[key] = liveData
            liveData
        }
        (liveData as MutableLiveData<Any?>).postValue(value)
        // The map changes at once, but postValue delivers later on the main thread and merges
        // quick posts: set("k", 1) then set("k", 2) leaves get returning 2, and observers may see
        // only 2.
        if (value == null) values.remove(key) else values[key] = value
    }

}
