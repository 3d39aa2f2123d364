/*
 * Connects Firebase Analytics to the analytics system contract by extending Base. init places the
 * FirebaseAnalytics singleton in a lateinit field. The invoke helper checks that the field is set,
 * so events, the user id and user properties sent before init are dropped instead of throwing.
 * getConfig wraps the asynchronous app instance id lookup in a Maybe: success emits the id tagged
 * with SYSTEM_KEY, and failure is logged and completes empty. Event properties become a Bundle
 * through toBundle, and non-String user property values are turned into strings first.
 */
package com.braterel.core.analytics.systems

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.braterel.core.analytics.AnalyticEvent
import com.braterel.core.analytics.AnalyticPredefinedEvent
import com.braterel.core.analytics.EventProperties
import io.reactivex.Maybe
import org.json.JSONObject
import timber.log.Timber

class FirebaseSystem(private val ctx: Context) : Base() {

    companion object {
        private const val SYSTEM_KEY = "FIREBASE"
    }

    private lateinit var instance: FirebaseAnalytics

    /**
     * Returns false until init has assigned instance.
     */
    private fun isInitialized() = ::instance.isInitialized

    /**
     * Inline with crossinline, so each caller's body is inlined behind the initialization check.
     */
    private inline fun invoke(crossinline func: () -> Unit) {
        if (isInitialized()) {
            func()
        }
    }

    override fun init(errorHandler: (Throwable) -> Unit) {
        try {
            FirebaseAnalytics.getInstance(ctx).run {
                // Reached only if getInstance did not throw; otherwise errorHandler gets the
                // exception and instance stays unset.
                instance = this
            }
        } catch (t: Throwable) {
            errorHandler(t)
        }
    }

    /**
     * Maybe.create runs this block for each subscriber, so every subscription asks Firebase for
     * the id again.
     */
    override fun getConfig(): Maybe<JSONObject> = Maybe.create {
        instance.appInstanceId.addOnSuccessListener { id ->
            if (!it.isDisposed) {
                JSONObject().apply {
                    put("instanceId", id)
                    put("system", SYSTEM_KEY)
                }.run {
                    it.onSuccess(this)
                }
            }
        }.addOnFailureListener { t ->
            Timber.e(t)
            if (!it.isDisposed) {
                // A failed lookup gives subscribers an empty completion rather than an error; the
                // cause only reaches the log.
                it.onComplete()
            }
        }
    }

    override fun sendEvent(event: AnalyticEvent) = invoke {
        instance.logEvent(event.event, event.properties.toBundle())
    }

    override fun setUserId(userId: String) = invoke {
        instance.setUserId(userId)
    }

    override fun setUserProperty(key: String, value: String) = invoke {
        instance.setUserProperty(key, value)
    }

    /**
     * Firebase user properties take String values, so 42 is sent as "42" and true as "true".
     */
    override fun setUserProperty(key: String, value: Int) = setUserProperty(key, value.toString())

    override fun setUserProperty(key: String, value: Boolean) =
        setUserProperty(key, value.toString())

    override fun setUserProperty(key: String, value: Long) = setUserProperty(key, value.toString())

    override fun setUserProperty(key: String, value: Float) = setUserProperty(key, value.toString())

    override fun setUserProperty(key: String, value: Double) =
        setUserProperty(key, value.toString())

    override fun sendPredefinedEvent(analyticPredefinedEvent: AnalyticPredefinedEvent,
                                     props: EventProperties) {
        // Maps the two predefined events onto Firebase's standard LOGIN and SIGN_UP events.
        when (analyticPredefinedEvent) {
            is AnalyticPredefinedEvent.LoginPredefinedEvent -> {
                instance.logEvent(FirebaseAnalytics.Event.LOGIN, props.toBundle())
            }
            is AnalyticPredefinedEvent.RegistrationCompleteEvent -> {
                instance.logEvent(FirebaseAnalytics.Event.SIGN_UP, props.toBundle())
            }
        }
    }

    /**
     * The lambda given to transform receives the property map; values outside the six listed types
     * are skipped, so a List value would be missing from the Bundle.
     */
    private fun EventProperties.toBundle(): Bundle {
        return transform {
            Bundle().apply {
                it.entries.forEach { entry ->
                    when (val value = entry.value) {
                        is String -> putString(entry.key, value)
                        is Int -> putInt(entry.key, value)
                        is Boolean -> putBoolean(entry.key, value)
                        is Long -> putLong(entry.key, value)
                        is Float -> putFloat(entry.key, value)
                        is Double -> putDouble(entry.key, value)
                    }
                }
            }
        }
    }
}
