/*
 * Adapts the AnalyticSystem contract to the Amplitude SDK. init takes the shared default client,
 * initializes it with the API key, runs the caller's configuration block on it and keeps it in
 * instance. Every other method reaches the client through a safe call on instance, so anything
 * called before init is silently dropped. Each user property change is wrapped in its own Identify
 * operation and sent at once.
 */
package saldo.utils.analytics.systems

import android.content.Context

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify

import org.json.JSONObject

import saldo.utils.analytics.AnalyticEvent
import saldo.utils.analytics.AnalyticSystem

/**
 * init is a receiver lambda run on the client right after initialize, so callers can configure the
 * client; the default block does nothing.
 */
class AmplitudeSystem(private val ctx: Context, private val apiKey: String, private val init: AmplitudeClient.() -> Unit = {}) :
    AnalyticSystem {

    private var instance: AmplitudeClient? = null

    override fun init() {
        instance = Amplitude.getInstance().initialize(ctx, apiKey).also { init.invoke(it) }
    }

    override fun sendEvent(event: AnalyticEvent) {
        // An event without properties is logged by name alone, with no empty JSONObject.
        if (event.properties.isEmpty()) {
            instance?.logEvent(event.event)
        } else {
            instance?.logEvent(
                event.event,
                event.properties.transform {
                    // Properties are copied into a JSONObject one key at a time, so a value put as
                    // null arrives as the string "null".
                    JSONObject().apply {
                        it.forEach { (key, value) -> put(key, value) }
                    }
                }
            )
        }
    }

    override fun setUserProperty(key: String, value: String) {
        instance?.let {
            val identify = Identify().set(key, value)
            it.identify(identify)
        }
    }

    override fun setUserProperty(key: String, value: Int) {
        instance?.let {
            val identify = Identify().set(key, value)
            it.identify(identify)
        }
    }

    override fun setUserProperty(key: String, value: Boolean) {
        instance?.let {
            val identify = Identify().set(key, value)
            it.identify(identify)
        }
    }

    override fun setUserProperty(key: String, value: Long) {
        instance?.let {
            val identify = Identify().set(key, value)
            it.identify(identify)
        }
    }

    override fun setUserProperty(key: String, value: Float) {
        // Inside run the client is the receiver, so identify(identify) calls the client's method
        // with the local Identify, the same as the let form above.
        instance?.run {
            val identify = Identify().set(key, value)
            identify(identify)
        }
    }

    override fun setUserProperty(key: String, value: Double) {
        instance?.run {
            val identify = Identify().set(key, value)
            identify(identify)
        }
    }

    override fun setOnceUserProperty(key: String, value: String) {
        instance?.run {
            // Like every setOnce overload, this keeps any value the user already has for this key.
            val identify = Identify().setOnce(key, value)
            identify(identify)
        }
    }

    override fun setOnceUserProperty(key: String, value: Int) {
        instance?.run {
            val identify = Identify().setOnce(key, value)
            identify(identify)
        }
    }

    override fun setOnceUserProperty(key: String, value: Boolean) {
        instance?.run {
            val identify = Identify().setOnce(key, value)
            identify(identify)
        }
    }

    override fun setOnceUserProperty(key: String, value: Long) {
        instance?.run {
            val identify = Identify().setOnce(key, value)
            identify(identify)
        }
    }

    override fun setOnceUserProperty(key: String, value: Float) {
        instance?.run {
            val identify = Identify().setOnce(key, value)
            identify(identify)
        }
    }

    override fun setOnceUserProperty(key: String, value: Double) {
        instance?.run {
            val identify = Identify().setOnce(key, value)
            identify(identify)
        }
    }

    override fun setUserId(userId: String) {
        instance?.setUserId(userId)
    }

    override fun removeUserProperty(key: String) {
        instance?.run {
            // unset removes only this key from the user's properties.
            val identify = Identify().unset(key)
            identify(identify)
        }
    }

    override fun clearUserProperty() {
        instance?.run {
            // clearAll removes every user property in one operation.
            val identify = Identify().clearAll()
            identify(identify)
        }
    }
}
