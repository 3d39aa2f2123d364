// The app's websocket on the stand-in server (see StubServer.kt): notifications/expenses/{customerUid} keeps each
// customer's open sockets; POST /stub/websocket/publish {"customerUid", "message"} sends the text to them and
// answers with how many sockets got it.
package saldo.stubserver

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.ConcurrentHashMap

object NotificationRoutes {
    private val sockets = ConcurrentHashMap<String, MutableSet<WebSocket>>()

    private fun open(customerUid: String) = sockets.getOrPut(customerUid) { ConcurrentHashMap.newKeySet() }

    fun register(r: Router) {
        r.webSocket("/notifications/expenses/{customerUid}") { request ->
            val customerUid = request.requestUrl!!.pathSegments.last()
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) { open(customerUid) += webSocket }
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    open(customerUid) -= webSocket
                    webSocket.close(code, null)
                }
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { open(customerUid) -= webSocket }
            }
        }
        r.route("POST", "/stub/websocket/publish") { c ->
            val customerUid = c.body.get("customerUid")?.asString ?: throw IllegalArgumentException("customerUid is required")
            val message = c.body.get("message")?.asString ?: throw IllegalArgumentException("message is required")
            json(mapOf("sent" to open(customerUid).count { it.send(message) }))
        }
    }
}
