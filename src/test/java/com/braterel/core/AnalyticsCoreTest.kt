/*
 * Robolectric tests of AnalyticsCore over two recording systems: first has a config and second has
 * none. Each test drives the core through its public calls, then checks what each system recorded
 * or what the core returned.
 */
package com.braterel.core

import androidx.test.core.app.ApplicationProvider
import com.braterel.core.analytics.AnalyticEvent
import com.braterel.core.analytics.AnalyticsCore
import com.braterel.core.analytics.EventProperties
import com.braterel.core.analytics.systems.Base
import io.reactivex.Maybe
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsCoreTest {

    /** A system as the app's own are built: on Base, overriding what its backend supports. */
    private class Recording(private val config: JSONObject?) : Base() {
        /**
         * These four fields record each forwarded call so the assertions can compare every system
         * alike.
         */
        val events = mutableListOf<AnalyticEvent>()
        val properties = mutableMapOf<String, Any>()
        var lastUserId: String? = null
        var initialised = false
        override fun init(errorHandler: (Throwable) -> Unit) { initialised = true }
        override fun sendEvent(event: AnalyticEvent) { events += event }
        override fun setUserProperty(key: String, value: String) { properties[key] = value }
        override fun setUserProperty(key: String, value: Int) { properties[key] = value }
        override fun setUserProperty(key: String, value: Boolean) { properties[key] = value }
        override fun setUserId(userId: String) { lastUserId = userId }
        /**
         * A null config becomes an empty Maybe, so second stands for a system without a config.
         */
        override fun getConfig(): Maybe<JSONObject> = if (config == null) Maybe.empty() else Maybe.just(config)
    }

    private val first = Recording(JSONObject().put("instanceId", "a1").put("system", "FIREBASE"))
    private val second = Recording(null)
    private val core = AnalyticsCore(
        ApplicationProvider.getApplicationContext(), listOf(first, second), {}, "2.5.0", false
    )

    @Test
    fun handsEventsPropertiesAndUserIdToEverySystem() {
        var initialised = false
        core.init { initialised = true }
        // The null value for "note" is expected to reach the systems as the string "null", not to
        // be dropped (see expected below).
        core.sendEvent("expense_saved") { put("place", "details"); put("note", null) }
        core.sendEvent("reports_shown")
        core.setUserProperty("expenses_count", 3)
        core.setUserProperty("is_premium", false)
        core.setUserId("customer-7")

        val expected = EventProperties().apply { put("place", "details"); put("note", "null") }
        for (system in listOf(first, second)) {
            assertEquals(true, system.initialised)
            assertEquals(listOf("expense_saved", "reports_shown"), system.events.map { it.event })
            assertEquals(expected, system.events[0].properties)
            assertEquals(true, system.events[1].properties.isEmpty())
            // Int and Boolean values are expected to reach their own setUserProperty overloads
            // unconverted, so the map holds 3 and false rather than strings.
            assertEquals(mapOf("expenses_count" to 3, "is_premium" to false), system.properties)
            assertEquals("customer-7", system.lastUserId)
        }
        // The callback given to core.init is checked separately from each system's own init.
        assertEquals(true, initialised)
    }

    @Test
    fun sendsAnEventOnceOnlyOncePerInstall() {
        core.sendEventOnce("install_referrer") { put("referrer_url", "utm_source=x") }
        // A repeat with a different referrer, and a call from a new AnalyticsCore on the same
        // application context, must both be dropped. So the once-only mark outlives a single core
        // instance.
        core.sendEventOnce("install_referrer") { put("referrer_url", "utm_source=y") }
        AnalyticsCore(ApplicationProvider.getApplicationContext(), listOf(first), {}, "2.5.0", false)
            .sendEventOnce("install_referrer")

        assertEquals(1, first.events.size)
        // The first call's properties are the ones kept: utm_source=x.
        assertEquals("utm_source=x", first.events[0].properties.asMap["referrer_url"])
    }

    @Test
    fun collectsTheConfigsOfTheSystemsThatHaveOne() {
        // second's empty Maybe adds nothing, so only first's config is collected.
        val configs = core.getAnalyticsConfigs().blockingGet()

        assertEquals(1, configs.size)
        assertEquals("a1", configs[0].getString("instanceId"))
    }
}
