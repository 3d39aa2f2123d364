/*
 * Exposes a SaldoWebSocket as RxJava streams. Listener callbacks push messages into a
 * PublishProcessor and status changes into a BehaviorSubject. The message Flowable ties the
 * socket's connection to its subscriptions: it connects on the first subscribe and disconnects
 * when the shared subscription ends.
 */
package com.braterel.websocket.client.observable

import android.content.Context
import com.braterel.websocket.client.SaldoWebSocket
import com.braterel.websocket.client.SaldoWebSocketListener
import com.braterel.websocket.client.entities.WebSocketConnectionStatus
import com.braterel.websocket.client.entities.WebSocketMessage
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * See [SaldoWebSocket]
 */
class SaldoWebSocketRx(
        private val ctx: Context,
        webSocketUrl: String,
        private val pingMillis: Long = 20000L
) {

    private val saldoWebSocketListener: SaldoWebSocketListener by lazy {
        object : SaldoWebSocketListener {
            override fun onNewMessage(message: WebSocketMessage.Text) {
                webSocketProcessor.onNext(message)
            }

            override fun onNewByteMessage(message: WebSocketMessage.Bytes) {
                webSocketProcessor.onNext(message)
            }

            override fun onNewConnectionStatus(status: WebSocketConnectionStatus) {
                webSocketConnectionProcessor.onNext(status)
            }
        }
    }

    /**
     * Debounce keeps only a message that is followed by 25 ms of silence. For example, messages at
     * 0, 10 and 20 ms yield just the 20 ms one, emitted at about 45 ms. onBackpressureDrop
     * discards items that a slow consumer has not requested.
     */
    val webSocketMessages: Flowable<WebSocketMessage> by lazy {
        webSocketProcessor
                .doOnSubscribe {
                    saldoWebSocket.connectToWebSocket()
                }
                .doFinally {
                    saldoWebSocket.disconnectFromWebSocket()
                }
                .onBackpressureDrop()
                .debounce(25L, TimeUnit.MILLISECONDS)
                .share()
    }
    val webSocketConnectionStatus: Observable<WebSocketConnectionStatus> by lazy {
        webSocketConnectionProcessor
    }
    private val saldoWebSocket: SaldoWebSocket by lazy {
        SaldoWebSocket(ctx, webSocketUrl, pingMillis, true, saldoWebSocketListener)
    }
    // Shared by the listener and the exposed streams, so both sides use the same instances
    private val webSocketProcessor: PublishProcessor<WebSocketMessage> by lazy {
        PublishProcessor.create<WebSocketMessage>()
    }
    /**
     * BehaviorSubject replays the latest status to each new subscriber. Subscribing to the status
     * alone does not connect the socket.
     */
    private val webSocketConnectionProcessor: BehaviorSubject<WebSocketConnectionStatus> by lazy {
        BehaviorSubject.create<WebSocketConnectionStatus>()
    }

}
