/*
 * Contract for an analytics backend: initialization with an error callback, sending plain and
 * predefined events, and managing user identity and properties. Typed overloads of setUserProperty
 * and setOnceUserProperty let each backend map values to its own types.
 */
package com.braterel.core.analytics

import io.reactivex.Maybe
import org.json.JSONObject

interface AnalyticSystem {

    fun init(errorHandler: (throwable: Throwable) -> Unit): Unit

    fun sendEvent(event: AnalyticEvent): Unit

    fun sendPredefinedEvent(event: AnalyticPredefinedEvent, props: EventProperties)

    fun setUserProperty(key: String, value: String)
    fun setUserProperty(key: String, value: Int)
    fun setUserProperty(key: String, value: Boolean)
    fun setUserProperty(key: String, value: Long)
    fun setUserProperty(key: String, value: Float)
    fun setUserProperty(key: String, value: Double)

    fun setOnceUserProperty(key: String, value: String)
    fun setOnceUserProperty(key: String, value: Int)
    fun setOnceUserProperty(key: String, value: Boolean)
    fun setOnceUserProperty(key: String, value: Long)
    fun setOnceUserProperty(key: String, value: Float)
    fun setOnceUserProperty(key: String, value: Double)

    fun setUserId(userId: String): Unit

    fun removeUserProperty(key: String): Unit
    fun clearUserProperty(): Unit

    /**
     * Emits at most one configuration object, or completes empty when none is available.
     */
    fun getConfig(): Maybe<JSONObject>
}
