/*
 * Gathers app identifiers and system settings through two builder blocks, checks that the required
 * ones are present and hands them all to AuthModuleCore.init. After that it looks up the
 * advertising ID on a background coroutine and passes it to the core. The entry function
 * initAuthModule runs the configuring block and then init, so ids and system must both be called
 * inside that block.
 */
package saldo.auth

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import saldo.auth.data.StorageFactory
import saldo.auth.entities.analytics.AnalyticsConfig
import com.google.android.gms.ads.identifier.AdvertisingIdClient

@Deprecated("Use SaldoCommon")
class AuthModuleInitializer {

    /**
     * Both are lateinit, so init throws UninitializedPropertyAccessException if ids or system was
     * never called.
     */
    private lateinit var ids: AuthModuleIds
    private lateinit var system: AuthModuleSystem

    fun ids(action: AuthModuleIds.() -> Unit) {
        this.ids = AuthModuleIds().apply(action)
    }

    fun system(action: AuthModuleSystem.() -> Unit) {
        this.system = AuthModuleSystem().apply(action)
    }

    fun init(app: Application) {
        // Storage is set up before any required value is checked, so it is already initialized
        // even when a later check throws.
        StorageFactory.initStorage(app.applicationContext)

        val errorHandler = system.errorHandler
        val ssoUserHandler = system.ssoUserHandler
        val mainActivityClass =
            system.mainActivityClass ?: throw RuntimeException("Provide the MainActivityClass")
        val appSource = ids.appSource ?: throw RuntimeException("Provide the appSource")
        val businessDomain =
            ids.businessDomain ?: throw RuntimeException("Provide the businessDomain")
        val appBundle = ids.appBundle ?: throw RuntimeException("Provide the appBundle")
        val entitlements = ids.entitlements ?: throw RuntimeException("Provide entitlements")
        val appVersion = ids.appVersion ?: throw RuntimeException("Provide the appVersion")
        val reference = ids.reference ?: throw RuntimeException("Provide the reference")
        val environment = system.environment
        // The Single is only mapped, not subscribed. Entries missing either key are dropped, so
        // [{instanceId:"a",system:"b"},{instanceId:"c"}] yields one AnalyticsConfig.
        val analyticsConfigs = system.analyticsConfigs.map { configs ->
            configs.mapNotNull { json -> getAnalyticsConfig(json) }
        }
        val okHttpConfig = system.okHttpConfig

        AuthModuleCore.init(
            app = app,
            handler = errorHandler,
            ssoUserHandler = ssoUserHandler,
            appSource = appSource,
            businessDomain = businessDomain,
            appBundle = appBundle,
            appVersion = appVersion,
            entitlements = entitlements,
            reference = reference,
            mainActivityClass = mainActivityClass,
            environment = environment,
            analyticsConfigs = analyticsConfigs,
            okHttpConfig = okHttpConfig
        )

        // Advertising ID lookup blocks, so it runs off the main thread
        MainScope().launch(Dispatchers.IO) {
            // Any exception from the lookup goes to AuthModuleCore.handleError instead of escaping
            // the coroutine.
            kotlin.runCatching {
                AuthModuleCore.setAdvertisingId(AdvertisingIdClient.getAdvertisingIdInfo(app).id)
            }.onFailure { AuthModuleCore.handleError(it) }
        }
    }

    private fun getAnalyticsConfig(json: JSONObject) =
        if (json.has("instanceId") && json.has("system")) {
            AnalyticsConfig(
                instanceId = json.getString("instanceId"),
                system = json.getString("system")
            )
        } else null

}

fun initAuthModule(app: Application, action: AuthModuleInitializer.() -> Unit) {
    // A block that leaves out ids or system makes init fail.
    AuthModuleInitializer().apply(action).also { it.init(app) }
}
