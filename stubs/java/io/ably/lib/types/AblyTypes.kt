// Stand-in for Ably's client types (options, messages): see io/ably/lib/realtime/AblyRealtime.kt.
package io.ably.lib.types

import io.ably.lib.rest.Auth

class ClientOptions {
    @JvmField var logLevel: Int = 0
    @JvmField var authCallback: Auth.TokenCallback? = null
}

/**
 * Only id, name, data and timestamp are kept here; Ably's Message also has clientId, connectionId
 * and encoding.
 */
class Message(
    @JvmField val id: String?,
    @JvmField val name: String?,
    @JvmField val data: Any?,
    @JvmField val timestamp: Long,
) {
    override fun toString() = "Message(id=$id, name=$name, data=$data, timestamp=$timestamp)"
}
