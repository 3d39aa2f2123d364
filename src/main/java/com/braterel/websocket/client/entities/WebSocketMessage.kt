/*
 * Holds the payload of one received text or binary frame.
 */
package com.braterel.websocket.client.entities

sealed class WebSocketMessage {
    class Text(val message: String) : WebSocketMessage()

    class Bytes(val bytes: ByteArray) : WebSocketMessage()
}
