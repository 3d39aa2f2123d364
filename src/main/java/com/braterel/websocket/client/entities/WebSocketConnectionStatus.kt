/*
 * Closed set of four connection states. Each is a singleton carrying a lowercase name that
 * SaldoWebSocket uses in its log messages.
 */
package com.braterel.websocket.client.entities

sealed interface WebSocketConnectionStatus {
    val name: String

    object Disconnected : WebSocketConnectionStatus {
        override val name = "disconnected"
    }

    object Connecting : WebSocketConnectionStatus {
        override val name = "connecting"
    }

    object Connected : WebSocketConnectionStatus {
        override val name = "connected"
    }

    object Error : WebSocketConnectionStatus {
        override val name = "error"
    }
}
