/*
 * Connects the AppsFlyer SDK to the analytics system contract by extending Base. init must run
 * first: it stores the configured library in appsFlyerLib, and every other method calls through
 * that nullable field, so calls made before a successful init are silently dropped. SDK start
 * failures are wrapped as IOException and go to the same errorHandler as exceptions thrown during
 * setup. User-property methods are not overridden, so they keep Base's no-op behaviour.
 */
package com.braterel.core.analytics.systems

import android.content.Context
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.braterel.core.analytics.AnalyticEvent
import com.braterel.core.analytics.AnalyticPredefinedEvent
import com.braterel.core.analytics.EventProperties
import io.reactivex.Maybe
import java.io.IOException
import org.json.JSONObject

class AppsFlyerSystem(private val ctx: Context,
                      private val appsFlyerConversionListener: AppsFlyerConversionListener? = null,
                      private val key: String
) : Base() {

    companion object {
        private const val SYSTEM_KEY = "APPS_FLYER"
    }

    private var appsFlyerLib: AppsFlyerLib? = null

    override fun init(errorHandler: (Throwable) -> Unit) {
        try {
            // init configures the shared singleton with key and the optional conversion listener,
            // and start begins tracking; apply returns that same instance so run can store it.
            AppsFlyerLib.getInstance().init(key, appsFlyerConversionListener, ctx).apply {
                start(ctx, key, object : AppsFlyerRequestListener {
                    override fun onError(error: Int, message: String) {
                        // Start failures arrive later through this callback, not through the catch
                        // block below.
                        errorHandler(IOException(
                                "AppsFlyer request filed with code $error and message $message"))
                    }

                    override fun onSuccess() {
                        // ignore
                    }
                })
            }.run {
                // Reached only if init and start did not throw; otherwise the field stays null and
                // every later call does nothing.
                appsFlyerLib = this
            }
        } catch (t: Throwable) {
            errorHandler(t)
        }
    }

    override fun getConfig(): Maybe<JSONObject> {
        // Emits one object such as {"instanceId": uid, "system": "APPS_FLYER"}, or completes empty
        // when init has not succeeded or the UID is null.
        val instanceId = appsFlyerLib?.getAppsFlyerUID(ctx)
        return appsFlyerLib?.let { alf ->
            instanceId?.let {
                val json = JSONObject().apply {
                    put("instanceId", it)
                    put("system", SYSTEM_KEY)
                }
                Maybe.just(json)
            }
        } ?: Maybe.empty()
    }

    override fun sendEvent(event: AnalyticEvent) {
        // The event name and property map are passed through unchanged.
        appsFlyerLib?.logEvent(ctx, event.event, event.properties.asMap)
    }

    override fun setUserId(userId: String) {
        appsFlyerLib?.setCustomerUserId(userId)
    }

    override fun sendPredefinedEvent(analyticPredefinedEvent: AnalyticPredefinedEvent,
                                     props: EventProperties) {
        // Maps the two predefined events onto AppsFlyer's standard in-app event names.
        when (analyticPredefinedEvent) {
            is AnalyticPredefinedEvent.LoginPredefinedEvent -> {
                appsFlyerLib?.logEvent(ctx, AFInAppEventType.LOGIN, props.asMap)
            }
            is AnalyticPredefinedEvent.RegistrationCompleteEvent -> {
                appsFlyerLib?.logEvent(ctx, AFInAppEventType.COMPLETE_REGISTRATION, props.asMap)
            }
        }
    }
}
