/*
 * Forwards analytics events, the user id and user properties to Firebase Analytics through the
 * AnalyticSystem interface. init fetches the FirebaseAnalytics instance for the given Context and
 * has to run first, because until then instance is null and every call that reaches Firebase is
 * silently dropped by the safe calls. sendEvent turns the event's property map into a Bundle keyed
 * by property name, and the typed setUserProperty overloads turn their value into a string and
 * delegate to the String overload.
 */
package saldo.utils.analytics.systems

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import saldo.utils.analytics.AnalyticEvent
import saldo.utils.analytics.AnalyticSystem

class FirebaseSystem(private val ctx: Context) : AnalyticSystem {

    /**
     * Null until init runs; every method that talks to Firebase reads it, so calls made before
     * init do nothing.
     */
    private var instance: FirebaseAnalytics? = null
    override fun init() {
        instance = FirebaseAnalytics.getInstance(ctx)
    }

    override fun sendEvent(event: AnalyticEvent) {
        instance?.logEvent(event.event, event.properties.transform {
            return@transform Bundle().apply {
                for (k in it) {
                    // Each entry is copied with the put method matching its runtime type, e.g. an
                    // Int 5 under "count" becomes putInt("count", 5); values of any other type,
                    // including null, match no branch and are left out of the Bundle.
                    when (k.value) {
                        is String -> putString(k.key, k.value as String)
                        is Int -> putInt(k.key, k.value as Int)
                        is Boolean -> putBoolean(k.key, k.value as Boolean)
                        is Long -> putLong(k.key, k.value as Long)
                        is Float -> putFloat(k.key, k.value as Float)
                        is Double -> putDouble(k.key, k.value as Double)
                    }
                }
            }
        })
    }

    override fun setUserId(userId: String) {
        instance?.setUserId(userId)
    }

    override fun setUserProperty(key: String, value: String) {
        instance?.setUserProperty(key, value)
    }

    /**
     * The Int, Boolean, Long, Float and Double overloads all stringify with toString, e.g. 42
     * becomes "42" and true becomes "true", so Firebase receives string property values.
     */
    override fun setUserProperty(key: String, value: Int) {
        setUserProperty(key, value.toString())
    }

    override fun setUserProperty(key: String, value: Boolean) {
        setUserProperty(key, value.toString())
    }

    override fun setUserProperty(key: String, value: Long) {
        setUserProperty(key, value.toString())
    }

    override fun setUserProperty(key: String, value: Float) {
        setUserProperty(key, value.toString())
    }

    override fun setUserProperty(key: String, value: Double) {
        setUserProperty(key, value.toString())
    }

    override fun clearUserProperty() {
    }

    override fun removeUserProperty(key: String) {
    }

    override fun setOnceUserProperty(key: String, value: Double) {
    }

    override fun setOnceUserProperty(key: String, value: Float) {
    }

    override fun setOnceUserProperty(key: String, value: Int) {
    }

    override fun setOnceUserProperty(key: String, value: Long) {
    }

    override fun setOnceUserProperty(key: String, value: String) {
    }

    override fun setOnceUserProperty(key: String, value: Boolean) {
    }
}
