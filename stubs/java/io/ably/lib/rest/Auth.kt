// Stand-in for Ably's token auth types: see io/ably/lib/realtime/AblyRealtime.kt.
package io.ably.lib.rest

class Auth private constructor() {
    class TokenParams

    /** What the app's token endpoint returns; the realtime stand-in sends token back to the stand-in server. */
    class TokenDetails(
        @JvmField val token: String? = null,
        @JvmField val expires: Long = 0,
        @JvmField val issued: Long = 0,
        @JvmField val capability: String? = null,
        @JvmField val clientId: String? = null,
    )

    fun interface TokenCallback {
        fun getTokenRequest(params: TokenParams?): Any
    }
}
