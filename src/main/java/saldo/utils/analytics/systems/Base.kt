/*
 * Gives every AnalyticSystem method an empty body except init, so a subclass overrides only what
 * its back end supports and must supply init itself. It holds no state, and a subclass that keeps
 * this sendEvent drops every event.
 */
package saldo.utils.analytics.systems

import saldo.utils.analytics.AnalyticEvent
import saldo.utils.analytics.AnalyticSystem

abstract class Base: AnalyticSystem {

    override fun clearUserProperty() {}

    override fun removeUserProperty(key: String) {}

    override fun sendEvent(event: AnalyticEvent) {}

    override fun setOnceUserProperty(key: String, value: Double) {}

    override fun setOnceUserProperty(key: String, value: Float) {}

    override fun setOnceUserProperty(key: String, value: Int) {}

    override fun setOnceUserProperty(key: String, value: Long) {}

    override fun setOnceUserProperty(key: String, value: String) {}

    override fun setOnceUserProperty(key: String, value: Boolean) {}

    /**
     * The user id is dropped too unless a subclass overrides this.
     */
    override fun setUserId(userId: String) {}

    override fun setUserProperty(key: String, value: Double) {}

    override fun setUserProperty(key: String, value: Float) {}

    override fun setUserProperty(key: String, value: Int) {}

    override fun setUserProperty(key: String, value: Long) {}

    override fun setUserProperty(key: String, value: String) {}

    override fun setUserProperty(key: String, value: Boolean) {}
}
