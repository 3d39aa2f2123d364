/*
 * Receives every status change and each incoming text or binary frame from SaldoWebSocket, on the
 * thread raising it.
 */
package com.braterel.websocket.client

import com.braterel.websocket.client.entities.WebSocketConnectionStatus
import com.braterel.websocket.client.entities.WebSocketMessage

interface SaldoWebSocketListener {
    fun onNewConnectionStatus(status: WebSocketConnectionStatus)

    fun onNewMessage(message: WebSocketMessage.Text)

    fun onNewByteMessage(message: WebSocketMessage.Bytes)
}
