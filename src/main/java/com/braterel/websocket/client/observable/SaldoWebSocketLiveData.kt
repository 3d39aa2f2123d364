/*
 * Bridges a SaldoWebSocket to Android LiveData. Listener callbacks post text and byte messages
 * into one LiveData and status changes into another. The socket connects when the message LiveData
 * gains its first active observer and disconnects when it loses the last. All members are lazy, so
 * nothing is built until first use.
 */
package com.braterel.websocket.client.observable

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.braterel.websocket.client.SaldoWebSocket
import com.braterel.websocket.client.SaldoWebSocketListener
import com.braterel.websocket.client.entities.WebSocketConnectionStatus
import com.braterel.websocket.client.entities.WebSocketMessage

/**
 * See [SaldoWebSocket]
 */
class SaldoWebSocketLiveData(
        private val ctx: Context,
        webSocketUrl: String,
        private val pingMillis: Long = 20000L
) {

    /**
     * postValue is used because callbacks may arrive off the main thread; it hands the value to
     * the main thread, and if several posts arrive before that runs, observers see only the last
     * one.
     */
    private val saldoWebSocketListener: SaldoWebSocketListener by lazy {
        object : SaldoWebSocketListener {
            override fun onNewMessage(message: WebSocketMessage.Text) {
                webSocketMessages.postValue(message)
            }

            override fun onNewByteMessage(message: WebSocketMessage.Bytes) {
                webSocketMessages.postValue(message)
            }

            override fun onNewConnectionStatus(status: WebSocketConnectionStatus) {
                webSocketConnectionStatus.postValue(status)
            }
        }
    }

    val webSocketMessages: MutableLiveData<WebSocketMessage> by lazy {
        object : MutableLiveData<WebSocketMessage>() {
            override fun onActive() {
                saldoWebSocket.connectToWebSocket()
            }

            override fun onInactive() {
                saldoWebSocket.disconnectFromWebSocket()
            }
        }
    }
    private val saldoWebSocket: SaldoWebSocket by lazy {
        SaldoWebSocket(ctx, webSocketUrl, pingMillis, true, saldoWebSocketListener)
    }
    /**
     * This LiveData has no onActive hook, so observing the status alone never opens the socket.
     */
    val webSocketConnectionStatus: MutableLiveData<WebSocketConnectionStatus> by lazy {
        MutableLiveData<WebSocketConnectionStatus>()
    }

}
