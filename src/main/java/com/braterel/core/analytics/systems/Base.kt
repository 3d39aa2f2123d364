package com.braterel.core.analytics.systems

import com.braterel.core.analytics.AnalyticEvent
import com.braterel.core.analytics.AnalyticPredefinedEvent
import com.braterel.core.analytics.AnalyticSystem
import com.braterel.core.analytics.EventProperties
import io.reactivex.Maybe
import org.json.JSONObject

/**
 * Base gives a no-op default for every AnalyticSystem member except init, which each system
 * supplies. A subclass overrides only what its backend supports.
 */
abstract class Base : AnalyticSystem {
    // region system config methods

    override fun getConfig(): Maybe<JSONObject> = Maybe.empty()

    // endregion

    // region session interaction

    override fun sendEvent(event: AnalyticEvent) {
        // ignore by default
    }

    // endregion

    // region predefined events

    override fun sendPredefinedEvent(analyticPredefinedEvent: AnalyticPredefinedEvent,
                                     props: EventProperties) {
        // ignore by default
    }

    // endregion

    //region user properties

    override fun setUserId(userId: String) {
        // ignore by default
    }

    /**
     * One overload per value type. A subclass that supports properties must override each overload
     * it needs.
     */
    override fun setUserProperty(key: String, value: String) {
        // ignore by default
    }

    override fun setUserProperty(key: String, value: Int) {
        // ignore by default
    }

    override fun setUserProperty(key: String, value: Boolean) {
        // ignore by default
    }

    override fun setUserProperty(key: String, value: Long) {
        // ignore by default
    }

    override fun setUserProperty(key: String, value: Float) {
        // ignore by default
    }

    override fun setUserProperty(key: String, value: Double) {
        // ignore by default
    }

    /**
     * Neither shown system overrides the setOnce overloads, so calls to them are dropped.
     */
    override fun setOnceUserProperty(key: String, value: String) {
        // ignore by default
    }

    override fun setOnceUserProperty(key: String, value: Int) {
        // ignore by default
    }

    override fun setOnceUserProperty(key: String, value: Boolean) {
        // ignore by default
    }

    override fun setOnceUserProperty(key: String, value: Long) {
        // ignore by default
    }

    override fun setOnceUserProperty(key: String, value: Float) {
        // ignore by default
    }

    override fun setOnceUserProperty(key: String, value: Double) {
        // ignore by default
    }

    /**
     * removeUserProperty and clearUserProperty are no-ops in both shown systems.
     */
    override fun removeUserProperty(key: String) {
        // ignore by default
    }

    override fun clearUserProperty() {
        // ignore by default
    }

    //endregion
}
