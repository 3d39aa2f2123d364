package com.braterel.core.analytics

import android.content.Context
import io.reactivex.Single
import org.json.JSONObject
import timber.log.Timber

/**
 * The app's one analytics entry: hands every event, user property and user id to each of its
 * systems. An event sent with [sendEventOnce] goes out once per install.
 */
class AnalyticsCore(
    ctx: Context,
    private val systems: List<AnalyticSystem>,
    private val logException: (Throwable) -> Unit,
    private val appVersion: String,
    private val debug: Boolean
) {

    private val sentOnce = ctx.getSharedPreferences("analytics_core_sent_once", Context.MODE_PRIVATE)

    fun init(onInit: () -> Unit) {
        systems.forEach { it.init(logException) }
        onInit()
    }

    fun sendEvent(event: String, props: EventProperties.() -> Unit = {}) {
        val analyticEvent = AnalyticEvent(event, EventProperties().apply(props))
        if (debug) Timber.d("analytics event $analyticEvent, app version $appVersion")
        systems.forEach { it.sendEvent(analyticEvent) }
    }

    fun sendEventOnce(event: String, props: EventProperties.() -> Unit = {}) {
        if (sentOnce.getBoolean(event, false)) return
        sendEvent(event, props)
        sentOnce.edit().putBoolean(event, true).apply()
    }

    fun setUserProperty(key: String, value: String) = systems.forEach { it.setUserProperty(key, value) }
    fun setUserProperty(key: String, value: Int) = systems.forEach { it.setUserProperty(key, value) }
    fun setUserProperty(key: String, value: Boolean) = systems.forEach { it.setUserProperty(key, value) }

    fun setUserId(userId: String) = systems.forEach { it.setUserId(userId) }

    /** Each system's config, for the systems that have one. */
    fun getAnalyticsConfigs(): Single<List<JSONObject>> =
        Single.merge(systems.map { system -> system.getConfig().map { listOf(it) }.toSingle(emptyList()) })
            .toList()
            .map { it.flatten() }
}
