/*
 * Forwards analytics calls to an Amplitude client once it has been set up. init creates the
 * client, runs the optional configuration hook, then stores it and routes its log messages to the
 * error handler. Every other method goes through the private invoke guard, so calls made before
 * init, or after init failed, are dropped without error. User properties are sent as
 * single-operation Identify objects.
 */
package com.braterel.core.analytics.systems

import android.content.Context
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.braterel.core.analytics.AnalyticEvent
import org.json.JSONObject

class AmplitudeSystem(
    private val ctx: Context,
    private val apiKey: String,
    private val init: (AmplitudeClient) -> Unit = {}
) : Base() {

    // Stays unset until init succeeds; the guard checks this instead of a separate flag.
    lateinit var instance: AmplitudeClient
    private val isInitialized: Boolean get() = ::instance.isInitialized

    override fun init(errorHandler: (Throwable) -> Unit): Unit {
        try {
            val client = Amplitude.getInstance().initialize(ctx, apiKey)
            // The hook runs before the client is stored, so if it throws, instance stays unset and
            // later calls are ignored.
            init.invoke(client)
            instance = client

            // Amplitude log output is wrapped into a Throwable and passed to the same error
            // handler as init failures.
            instance.setLogCallback { s: String?, s1: String? ->
                errorHandler.invoke(Throwable("Amplitude error: $s: $s1"))
            }
        } catch (e: Throwable) {
            // Failures are reported rather than rethrown, so the caller continues without
            // analytics.
            errorHandler.invoke(e)
        }
    }

    // Runs func only once the Amplitude client has been initialized
    private fun invoke(func: () -> Unit) {
        // No queueing: a call that arrives before initialization is lost, not replayed later.
        if (isInitialized) {
            func.invoke()
        }
    }

    override fun sendEvent(event: AnalyticEvent): Unit = invoke {
        // Empty properties log just the name; otherwise entries are copied into a fresh
        // JSONObject, so {screen=home} is sent as {"screen":"home"}.
        if (event.properties.isEmpty()) {
            instance.logEvent(event.event)
        } else {
            instance.logEvent(event.event, event.properties.transform { m ->
                JSONObject().apply {
                    m.forEach { (k, v) -> put(k, v) }
                }
            })
        }
    }

    override fun setUserProperty(key: String, value: String): Unit = invoke {
        Identify().also {
            it.set(key, value)
        }.let {
            instance.identify(it)
        }
    }

    override fun setUserProperty(key: String, value: Int): Unit = invoke {
        Identify().also {
            it.set(key, value)
        }.let {
            instance.identify(it)
        }
    }

    override fun setUserProperty(key: String, value: Boolean): Unit = invoke {
        Identify().also {
            it.set(key, value)
        }.let {
            instance.identify(it)
        }
    }

    override fun setUserProperty(key: String, value: Long): Unit = invoke {
        Identify().also {
            it.set(key, value)
        }.let {
            instance.identify(it)
        }
    }

    override fun setUserProperty(key: String, value: Float): Unit = invoke {
        Identify().also {
            it.set(key, value)
        }.let {
            instance.identify(it)
        }
    }

    override fun setUserProperty(key: String, value: Double): Unit = invoke {
        Identify().also {
            it.set(key, value)
        }.let {
            instance.identify(it)
        }
    }

    // setOnce asks Amplitude to keep any value already stored for this key, unlike set, which
    // overwrites it.
    override fun setOnceUserProperty(key: String, value: String): Unit = invoke {
        Identify().also {
            it.setOnce(key, value)
        }.let {
            instance.identify(it)
        }
    }

    override fun setOnceUserProperty(key: String, value: Int): Unit = invoke {
        Identify().also {
            it.setOnce(key, value)
        }.let {
            instance.identify(it)
        }
    }

    override fun setOnceUserProperty(key: String, value: Boolean): Unit = invoke {
        Identify().also {
            it.setOnce(key, value)
        }.let {
            instance.identify(it)
        }
    }

    override fun setOnceUserProperty(key: String, value: Long): Unit = invoke {
        Identify().also {
            it.setOnce(key, value)
        }.let {
            instance.identify(it)
        }
    }

    override fun setOnceUserProperty(key: String, value: Float): Unit = invoke {
        Identify().also {
            it.setOnce(key, value)
        }.let {
            instance.identify(it)
        }
    }

    override fun setOnceUserProperty(key: String, value: Double): Unit = invoke {
        Identify().also {
            it.setOnce(key, value)
        }.let {
            instance.identify(it)
        }
    }

    override fun setUserId(userId: String): Unit = invoke { instance.setUserId(userId) }

    override fun removeUserProperty(key: String): Unit = invoke {
        // unset removes one key from the user's profile; clearAll below removes every user
        // property.
        Identify().also { it.unset(key) }.let { instance.identify(it) }
    }

    override fun clearUserProperty(): Unit = invoke {
        Identify().also { it.clearAll() }.let { instance.identify(it) }
    }
}
