package saldo.receiptscanner.app.data.network.web_socket

import saldo.auth.gateway.Environment
import android.content.Context
import com.braterel.websocket.client.observable.SaldoWebSocketLiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import saldo.receiptscanner.app.R

@Singleton
class CustomersWebSocketsFactory @Inject constructor(
        @ApplicationContext private val ctx: Context
) {
    // endpoints
    private val webSocketUrl = Environment.serverOverride()?.let { "ws" + it.removePrefix("http").trimEnd('/') }
        ?: ctx.getString(R.string.websocket_url)

    /**
     * Keyed by customer uid; entries are added on first request and never removed here.
     */
    private val sockets = mutableMapOf<String, SaldoWebSocketLiveData>()

    private fun prepareWebsocketFor(customerUid: String): SaldoWebSocketLiveData {
        return SaldoWebSocketLiveData(ctx, "$webSocketUrl/notifications/expenses/$customerUid")
    }

    fun getWebSocketForCustomer(customerUid: String): SaldoWebSocketLiveData {
        // getOrPut builds the socket only when the uid has no entry yet.
        return sockets.getOrPut(customerUid) { prepareWebsocketFor(customerUid) }
    }

    fun getAllKnownWebSockets(): Collection<SaldoWebSocketLiveData> {
        // Returns the map's values view, so sockets created later also show up in it.
        return sockets.values
    }
}
