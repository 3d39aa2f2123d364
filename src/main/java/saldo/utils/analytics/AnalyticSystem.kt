/*
 * One contract for every analytics back end: send events and set, set once, remove or clear user
 * properties, plus the user id. The Amplitude and AppsFlyer implementations drop calls made before
 * init.
 */
package saldo.utils.analytics

interface AnalyticSystem {

    fun init()

    fun sendEvent(event: AnalyticEvent)

    fun setUserProperty(key: String, value: String)
    fun setUserProperty(key: String, value: Int)
    fun setUserProperty(key: String, value: Boolean)
    fun setUserProperty(key: String, value: Long)
    fun setUserProperty(key: String, value: Float)
    fun setUserProperty(key: String, value: Double)

    /**
     * setOnce writes a value only if the user has none yet, so a later call with a different value
     * leaves the first one in place.
     */
    fun setOnceUserProperty(key: String, value: String)
    fun setOnceUserProperty(key: String, value: Int)
    fun setOnceUserProperty(key: String, value: Boolean)
    fun setOnceUserProperty(key: String, value: Long)
    fun setOnceUserProperty(key: String, value: Float)
    fun setOnceUserProperty(key: String, value: Double)

    fun setUserId(userId: String)

    fun removeUserProperty(key: String)

    fun clearUserProperty()
}
