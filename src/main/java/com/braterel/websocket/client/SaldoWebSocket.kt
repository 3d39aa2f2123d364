/*
 * Keeps one OkHttp WebSocket to a fixed URL and forwards its text frames, binary frames and status
 * changes to a SaldoWebSocketListener. Status moves from Disconnected or Error to Connecting, then
 * to Connected, back to Disconnected on an orderly close, or to Error on failure. A failure
 * schedules a delayed retry on the main looper, and the delay grows with the retry count. A
 * network-available callback restarts the retry sequence from zero. disconnectFromWebSocket sets a
 * flag that blocks retries until connectToWebSocket is called again.
 */
package com.braterel.websocket.client

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import com.braterel.websocket.client.entities.WebSocketConnectionStatus
import com.braterel.websocket.client.entities.WebSocketMessage
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.min
import kotlin.math.roundToLong
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import timber.log.Timber

/**
 * Used to establish a connection with a websocket
 */
class SaldoWebSocket(
    private val ctx: Context,
    private val webSocketUrl: String,
    private val pingMillis: Long = 20_000,
    private val reconnectOnErrors: Boolean = true,
    private val listener: SaldoWebSocketListener
) {

    private var webSocket: WebSocket? = null
    private val client = OkHttpClient.Builder()
        .pingInterval(pingMillis, TimeUnit.MILLISECONDS)
        .build()
    private val webSocketRequest = Request.Builder()
        .url(webSocketUrl)
        .build()
    /**
     * OkHttp callback threads, the main-looper callbacks and public callers all read this, so it
     * is atomic.
     */
    private val connectionStatus = AtomicReference<WebSocketConnectionStatus>(
        WebSocketConnectionStatus.Disconnected
    )
    /**
     * Counts retries since the last successful open and sets the backoff delay.
     */
    private val reconnectionCount = AtomicInteger(0)
    /**
     * Written under the lock but read in doReconnect from OkHttp threads, so it is volatile.
     */
    @Volatile
    private var disconnectRequested = false

    init {
        prepareConnectivityManager()
    }

    private val webSocketListener = object : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            // A successful open resets the backoff, so the next failure waits only the minimum
            // delay.
            reconnectionCount.set(0)
            updateConnectionStatus(WebSocketConnectionStatus.Connected)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            listener.onNewMessage(WebSocketMessage.Text(text))
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            listener.onNewByteMessage(WebSocketMessage.Bytes(bytes.toByteArray()))
        }

        // An orderly close ends in Disconnected with no retry, unlike onFailure.
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            updateConnectionStatus(WebSocketConnectionStatus.Disconnected)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.w(t, "WebSocket failure")
            updateConnectionStatus(WebSocketConnectionStatus.Error)
            doReconnect()
        }
    }

    private val reconnectHandler = Handler(Looper.getMainLooper())
    /**
     * The count goes up only when the retry runs, so the first failure's doReconnect reads 0 and
     * waits 1000 ms.
     */
    private val reconnectAction = Runnable {
        reconnectionCount.incrementAndGet()
        connectToWebSocket()
    }

    private fun prepareConnectivityManager() {
        val connectivityManager = ctx.getSystemService(ConnectivityManager::class.java)
        connectivityManager?.let {
            val networkCallback: ConnectivityManager.NetworkCallback =
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        Timber.d("Internet available. WebSocket status ${connectionStatus.get().name}")
                        // Only Error triggers this. The pending backoff is dropped and a retry is
                        // rescheduled at the minimum delay.
                        if (reconnectOnErrors && connectionStatus.get() == WebSocketConnectionStatus.Error) {
                            cancelReconnect()
                            reconnectionCount.set(0)
                            doReconnect()
                        }
                    }
                }

            if (reconnectOnErrors) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            }
        }
    }

    /**
     * Connects to WebSocket
     *
     */
    @Suppress("unused")
    fun connectToWebSocket() {
        // The lock keeps the status check and the state change together between connect and
        // disconnect calls.
        synchronized(this) {
            // Clearing the flag re-enables automatic retries after an earlier disconnect.
            disconnectRequested = false
            when (val status = connectionStatus.get()) {
                WebSocketConnectionStatus.Connecting, WebSocketConnectionStatus.Connected -> {
                    Timber.d("Connecting to WebSocket ignored. Current status ${status.name}")
                }

                WebSocketConnectionStatus.Disconnected, WebSocketConnectionStatus.Error -> {
                    Timber.d("Connecting to WebSocket $webSocketUrl")
                    updateConnectionStatus(WebSocketConnectionStatus.Connecting)
                    webSocket = client.newWebSocket(webSocketRequest, webSocketListener)
                }
            }
        }
    }

    /**
     * Disconnect from current WebSocket
     *
     */
    fun disconnectFromWebSocket() {
        synchronized(this) {
            disconnectRequested = true
            when (val status = connectionStatus.get()) {
                WebSocketConnectionStatus.Connecting, WebSocketConnectionStatus.Connected -> {
                    Timber.d("Disconnect from WebSocket $webSocketUrl")
                    // 1001 is the WebSocket "going away" close code. Status changes only when
                    // onClosed reports Disconnected.
                    webSocket?.close(1001, "Disconnect")
                }

                WebSocketConnectionStatus.Disconnected, WebSocketConnectionStatus.Error -> {
                    Timber.d("Disconnect from WebSocket ignored. Current status ${status.name}")
                    // A queued retry would call connectToWebSocket, which clears
                    // disconnectRequested, so it must be removed here.
                    cancelReconnect()
                }
            }
        }
    }

    private fun doReconnect() {
        // Delay example: retry count 0 gives 1000 ms, 1 gives 2000, 2 gives 1000+2000+2400=5400, 3
        // gives 7600, 8 gives 18600, and 9 or more is capped at 20000.
        if (!reconnectOnErrors || disconnectRequested) {
            return
        }

        val reconnections = reconnectionCount.get()
        val delay = reconnections * RECONNECTION_DELAY_STEP
        // The growth term applies only from the third retry, when the count exceeds 1.
        val incrementDelay = if (reconnections > 1) {
            (delay * RECONNECTION_DELAY_GROW).roundToLong()
        } else {
            0L
        }
        val delayMillis = min(
            MIN_RECONNECTION_DELAY + delay + incrementDelay,
            MAX_RECONNECTION_DELAY
        )
        Timber.d("Trying to reconnect ($reconnections) to WebSocket after $delayMillis")
        // Posting the same Runnable instance lets cancelReconnect remove it.
        reconnectHandler.postDelayed(reconnectAction, delayMillis)
    }

    private fun cancelReconnect() {
        reconnectHandler.removeCallbacks(reconnectAction)
    }

    private fun updateConnectionStatus(newStatus: WebSocketConnectionStatus) {
        // getAndSet makes the logged old status the value actually replaced. The listener runs on
        // whichever thread changed the status.
        val oldStatus = connectionStatus.getAndSet(newStatus)
        Timber.d("WebSocket connection status changed from \"${oldStatus.name}\" to \"${newStatus.name}\"")
        listener.onNewConnectionStatus(newStatus)
    }

    companion object {
        /**
         * All delays are in milliseconds.
         */
        private const val MIN_RECONNECTION_DELAY = 1000L
        private const val MAX_RECONNECTION_DELAY = 20000L
        private const val RECONNECTION_DELAY_STEP = 1000L
        private const val RECONNECTION_DELAY_GROW = 1.2
    }
}
