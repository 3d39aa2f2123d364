/*
 * Adapts the AnalyticSystem contract to the AppsFlyer SDK and forwards only events and the
 * customer user id. init configures the shared AppsFlyerLib with the key and then starts it,
 * logging the launch result through Timber. Calls made before init find instance null and do
 * nothing. All user property methods have empty bodies, so those values never reach AppsFlyer.
 */
package saldo.utils.analytics.systems

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

import timber.log.Timber

import saldo.utils.analytics.AnalyticEvent
import saldo.utils.analytics.AnalyticSystem

class AppsflyerSystem(private val ctx: Context, private val apiKey: String): AnalyticSystem {

    private var instance: AppsFlyerLib? = null

    override fun init() {
        // The null conversion listener means no attribution-data callback is registered.
        instance = AppsFlyerLib.getInstance().init(apiKey, null, ctx)
        // The listener only logs success or the error code and description; a failed launch leaves
        // instance set, so later events are still sent.
        instance?.start(ctx, null, object : AppsFlyerRequestListener {
            override fun onSuccess() {
                Timber.d("AppsFlyer launch sent successfully")
            }

            override fun onError(errorCode: Int, errorDesc: String) {
                Timber.e(
                    "AppsFlyer Launch failed to be sent. Error code: " + errorCode + ", "
                            + "Error description: " + errorDesc
                )
            }
        })
    }

    override fun sendEvent(event: AnalyticEvent) {
        // The properties map is passed as it is, so a value put as null arrives as the string
        // "null".
        instance?.logEvent(ctx, event.event, event.properties.get())
    }

    override fun setUserId(userId: String) {
        instance?.setCustomerUserId(userId)
    }

    /**
     * These property calls are accepted and discarded only to meet the interface.
     */
    override fun clearUserProperty() {}

    override fun removeUserProperty(key: String) {}

    override fun setOnceUserProperty(key: String, value: Double) {}

    override fun setOnceUserProperty(key: String, value: Float) {}

    override fun setOnceUserProperty(key: String, value: Int) {}

    override fun setOnceUserProperty(key: String, value: Long) {}

    override fun setOnceUserProperty(key: String, value: String) {}

    override fun setOnceUserProperty(key: String, value: Boolean) {}

    override fun setUserProperty(key: String, value: Double) {}

    override fun setUserProperty(key: String, value: Float) {}

    override fun setUserProperty(key: String, value: Int) {}

    override fun setUserProperty(key: String, value: Long) {}

    override fun setUserProperty(key: String, value: String) {}

    override fun setUserProperty(key: String, value: Boolean) {}
}
