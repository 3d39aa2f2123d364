// Stand-in for Ably Realtime (pub/sub channels): the Ably service can't be reached here. It asks the app's
// authCallback for a token, then polls the stand-in server (the `saldo.server` system property, route
// GET /stub/ably/poll) for the messages published on each subscribed channel and hands them to the channel's
// listeners on its own thread. Without `saldo.server` it stays disconnected. Only the members saldo.auth calls.
package io.ably.lib.realtime

import io.ably.lib.rest.Auth
import io.ably.lib.types.ClientOptions
import io.ably.lib.types.Message
import org.json.JSONArray
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Unlike the real ConnectionState, this enum has no suspended or closing state.
 */
enum class ConnectionState { initialized, connecting, connected, disconnected, closed, failed }
enum class ChannelState { initialized, attaching, attached, detached, failed }

fun interface ConnectionStateListener {
    fun onConnectionStateChanged(stateChange: ConnectionStateChange)

    class ConnectionStateChange(val previous: ConnectionState, val current: ConnectionState)
}

fun interface ChannelStateListener {
    fun onChannelStateChanged(stateChange: ChannelStateChange)

    class ChannelStateChange(val previous: ChannelState, val current: ChannelState)
}

class Connection internal constructor() {
    private val listeners = mutableListOf<ConnectionStateListener>()
    @Volatile var state: ConnectionState = ConnectionState.initialized
        private set

    fun on(listener: ConnectionStateListener) {
        synchronized(listeners) { if (listener !in listeners) listeners += listener }
    }

    internal fun moveTo(next: ConnectionState) {
        val change = ConnectionStateListener.ConnectionStateChange(state, next)
        state = next
        synchronized(listeners) { listeners.toList() }.forEach { it.onConnectionStateChanged(change) }
    }
}

open class ChannelBase internal constructor(val name: String) {
    fun interface MessageListener {
        fun onMessage(message: Message)
    }

    private val stateListeners = mutableListOf<ChannelStateListener>()
    private val messageListeners = mutableListOf<MessageListener>()
    @Volatile var state: ChannelState = ChannelState.initialized
        private set

    fun on(listener: ChannelStateListener) {
        synchronized(stateListeners) { if (listener !in stateListeners) stateListeners += listener }
    }

    fun subscribe(listener: MessageListener) {
        synchronized(messageListeners) { messageListeners += listener }
        // The channel jumps straight to attached, whereas the real client passes through attaching
        // until the service confirms.
        if (state != ChannelState.attached) moveTo(ChannelState.attached)
    }

    fun unsubscribe() {
        synchronized(messageListeners) { messageListeners.clear() }
    }

    /**
     * This goes straight to detached, without the real client's detaching step.
     */
    fun detach() {
        moveTo(ChannelState.detached)
    }

    internal fun deliver(message: Message) {
        synchronized(messageListeners) { messageListeners.toList() }.forEach { it.onMessage(message) }
    }

    private fun moveTo(next: ChannelState) {
        val change = ChannelStateListener.ChannelStateChange(state, next)
        state = next
        synchronized(stateListeners) { stateListeners.toList() }.forEach { it.onChannelStateChanged(change) }
    }
}

class Channel internal constructor(name: String) : ChannelBase(name)

class Channels internal constructor() {
    private val channels = linkedMapOf<String, Channel>()

    operator fun get(name: String): Channel = synchronized(channels) { channels.getOrPut(name) { Channel(name) } }

    internal fun all(): List<Channel> = synchronized(channels) { channels.values.toList() }
}

class AblyRealtime(private val options: ClientOptions) {
    val connection = Connection()
    val channels = Channels()
    @Volatile private var poller: Thread? = null

    /**
     * Unlike the real AblyRealtime, which connects on construction by default, this one connects
     * only when connect() is called.
     */
    fun connect() {
        if (poller != null) return
        val server = System.getProperty("saldo.server") ?: run {
            connection.moveTo(ConnectionState.disconnected)
            return
        }
        connection.moveTo(ConnectionState.connecting)
        poller = Thread({ poll(server.trimEnd('/')) }, "ably-stand-in").apply { isDaemon = true; start() }
    }

    /**
     * This goes straight to closed, without the real client's closing step.
     */
    fun close() {
        poller?.interrupt()
        poller = null
        connection.moveTo(ConnectionState.closed)
    }

    private fun poll(server: String) {
        // Only a TokenDetails result gives a token here; a token string or a TokenRequest, which
        // the real client also accepts, leaves polls without an Authorization header.
        val token = try {
            (options.authCallback?.getTokenRequest(Auth.TokenParams()) as? Auth.TokenDetails)?.token
        } catch (t: Throwable) {
            connection.moveTo(ConnectionState.failed)
            return
        }
        connection.moveTo(ConnectionState.connected)
        val seen = mutableMapOf<String, Long>()
        while (!Thread.currentThread().isInterrupted) {
            try {
                for (channel in channels.all()) {
                    val after = seen[channel.name] ?: -1L
                    val url = URL("$server/stub/ably/poll?channel=" + URLEncoder.encode(channel.name, "UTF-8") + "&after=$after")
                    val conn = url.openConnection() as HttpURLConnection
                    token?.let { conn.setRequestProperty("Authorization", "Bearer $it") }
                    conn.readTimeout = 5000
                    val body = conn.inputStream.bufferedReader().use { it.readText() }
                    val items = JSONArray(body)
                    for (i in 0 until items.length()) {
                        val item = items.getJSONObject(i)
                        seen[channel.name] = item.getLong("seq")
                        channel.deliver(Message(item.optString("id"), item.optString("name"), item.getString("data"), item.getLong("timestamp")))
                    }
                }
                Thread.sleep(200)
            } catch (e: InterruptedException) {
                return
            } catch (e: Exception) {
                if (poller == null) return
                try { Thread.sleep(1000) } catch (ie: InterruptedException) { return }
            }
        }
    }
}
