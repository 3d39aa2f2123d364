/*
 * Receives WebSocket callbacks and logs each message and status change. For every non-null message
 * it schedules a data sync with the application context. Status changes are only logged.
 */
package saldo.receiptscanner.app.ui

import android.content.Context
import com.braterel.websocket.client.entities.WebSocketConnectionStatus
import com.braterel.websocket.client.entities.WebSocketMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import saldo.receiptscanner.app.ui.base.AppViewModel
import timber.log.Timber

@HiltViewModel
class MainActivityModel @Inject constructor(@ApplicationContext private val ctx: Context) :
        AppViewModel() {

    fun websocketMessageReceived(message: WebSocketMessage?) {
        // Byte payloads are logged as a placeholder rather than their content, and a null message
        // is logged as the text null.
        val messageString = when (message) {
            null -> "null"
            is WebSocketMessage.Text -> message.message
            is WebSocketMessage.Bytes -> "some bytes"
        }
        Timber.d("WebSocket new message received: $messageString")

        // A null message never schedules a sync, while both text and byte messages do.
        if(message != null) {
            scheduleSyncData(ctx)
        }
    }

    fun websocketStatusChanged(status: WebSocketConnectionStatus?) {
        Timber.d("WebSocket current connection status: ${status?.name}")
    }
}
