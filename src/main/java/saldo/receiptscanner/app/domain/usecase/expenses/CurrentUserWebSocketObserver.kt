/*
 * Binds the caller's message and status callbacks to the web socket of whichever customer is
 * signed in, and keeps following auth state changes for the lifetime of the given LifecycleOwner.
 * Each auth state is turned into a customer uid, or into null when auth is needed or the profile
 * fetch yields nothing. The observer then rebinds the callbacks to that customer's socket.
 */
package saldo.receiptscanner.app.domain.usecase.expenses

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.braterel.websocket.client.entities.WebSocketConnectionStatus
import com.braterel.websocket.client.entities.WebSocketMessage
import javax.inject.Inject
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.data.network.web_socket.CustomersWebSocketsFactory
import saldo.utils.extensions.blockingGetOrNull

class CurrentUserWebSocketObserver @Inject constructor(
    private val webSocketFactory: CustomersWebSocketsFactory,
    private val authModule: AuthModule
) {
    operator fun invoke(
        lifecycleOwner: LifecycleOwner,
        message: ((WebSocketMessage) -> Unit),
        status: ((WebSocketConnectionStatus) -> Unit)
    ) {
        authModule.getAuthStateLiveData().map {
            return@map if (it.needAuth) {
                null
            } else {
                // A failed or empty profile fetch gives null here, which the observer treats the
                // same as a signed-out state.
                authModule.getSSOUserProfile().blockingGetOrNull()?.customerUid
            }
        }.observe(lifecycleOwner, Observer {
            // Every emission first detaches this owner from every known socket, so messages for a
            // previous customer stop reaching the callbacks.
            webSocketFactory.getAllKnownWebSockets().forEach {
                it.webSocketMessages.removeObservers(lifecycleOwner)
                it.webSocketConnectionStatus.removeObservers(lifecycleOwner)
            }
            // With a null uid, every socket stays detached, so the callbacks receive nothing until
            // a later emission carries a customer uid.
            if (it != null) {
                webSocketFactory.getWebSocketForCustomer(it).also {
                    it.webSocketMessages.observe(lifecycleOwner, Observer(message))
                    it.webSocketConnectionStatus.observe(lifecycleOwner, Observer(status))
                }
            }
        })
    }
}
