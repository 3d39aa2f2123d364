// Stand-in for the app's servers (admin API with SSO sign-in, gateway, subscription API, realtime messages):
// one small HTTP server on 127.0.0.1 that keeps what the app sends and answers from it. Routes are grouped by
// server part (AuthRoutes, AccountingRoutes, GatewayRoutes, SyncRoutes); later parts add their own file and
// register it in StubServer.start. Point the app at it with the system property saldo.server=<url>.
// Run alone: java -cp ... saldo.stubserver.StubServerKt [port]
package saldo.stubserver

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress

/** One request as a route sees it: path parameters, query, JSON body and the signed-in user (if any). */
class Call(val request: RecordedRequest, val params: Map<String, String>, val store: StubStore) {
    val body: JsonObject by lazy {
        val text = request.body.clone().readUtf8()
        if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }
    val user: StubStore.User? by lazy { request.getHeader("token")?.let { store.userByAccessToken(it) } }

    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    fun param(name: String): String = params.getValue(name)
}

typealias Handler = (Call) -> MockResponse

/** Method + path pattern ("/v6/accounting-entities/{id}") to handler; the first match answers. */
class Router {
    private class Route(val method: String, val parts: List<String>, val auth: Boolean, val handler: Handler)
    private val routes = mutableListOf<Route>()
    private val webSockets = mutableMapOf<String, (RecordedRequest) -> WebSocketListener>()

    /** auth = true answers 401 unless the "token" header holds a live access token. */
    fun route(method: String, pattern: String, auth: Boolean = false, handler: Handler) {
        routes += Route(method, pattern.trim('/').split('/'), auth, handler)
    }

    /** Hook for websocket routes (e.g. the app's websocket URL; "{name}" parts match any segment): the listener gets the upgraded socket. */
    fun webSocket(path: String, listener: (RecordedRequest) -> WebSocketListener) {
        webSockets[path.trim('/')] = listener
    }

    fun dispatch(request: RecordedRequest, store: StubStore): MockResponse {
        val path = request.requestUrl?.encodedPath?.trim('/') ?: return notFound()
        val segments = path.split('/')
        webSockets.entries.firstOrNull { (pattern, _) ->
            pattern.split('/').let { p -> p.size == segments.size && p.indices.all { p[it].startsWith("{") || p[it] == segments[it] } }
        }?.let { return MockResponse().withWebSocketUpgrade(it.value(request)) }
        for (route in routes) {
            if (route.method != request.method || route.parts.size != segments.size) continue
            val params = mutableMapOf<String, String>()
            val matches = route.parts.indices.all { i ->
                val part = route.parts[i]
                if (part.startsWith("{")) { params[part.trim('{', '}')] = segments[i]; true } else part == segments[i]
            }
            if (!matches) continue
            val call = Call(request, params, store)
            if (route.auth && call.user == null) return error(401, "UNAUTHORIZED", "Invalid or expired token")
            return try {
                route.handler(call)
            } catch (e: NoSuchElementException) {
                error(404, "NOT_FOUND", e.message ?: "Not found")
            } catch (e: IllegalArgumentException) {
                error(400, "BAD_REQUEST", e.message ?: "Bad request")
            } catch (e: IllegalStateException) {
                error(403, "FORBIDDEN", e.message ?: "Forbidden")
            }
        }
        return notFound()
    }

    private fun notFound() = error(404, "NOT_FOUND", "No route")
}

val gson = Gson()

fun json(value: Any?, code: Int = 200): MockResponse = MockResponse().setResponseCode(code)
    .setHeader("Content-Type", "application/json").setBody(if (value is JsonElement) value.toString() else gson.toJson(value))

fun ok(): MockResponse = MockResponse().setResponseCode(200)

/** The error body the app's clients parse: {"response": {"code", "serverTime", "errors": [{"message"}]}}. */
fun error(code: Int, name: String, message: String): MockResponse = json(
    mapOf("response" to mapOf("code" to name, "serverTime" to System.currentTimeMillis(),
        "errors" to listOf(mapOf("message" to message)))), code
)

class StubServer(val store: StubStore = StubStore()) {
    val router = Router()
    private val server = MockWebServer()

    init {
        AuthRoutes.register(router)
        AccountingRoutes.register(router)
        GatewayRoutes.register(router)
        SyncRoutes.register(router)
        AppRoutes.register(router)
        NotificationRoutes.register(router)
        RecognitionRoutes.register(router)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = router.dispatch(request, store)
        }
    }

    /** Base URL for the saldo.server setting, e.g. http://127.0.0.1:8080 */
    val url: String get() = "http://127.0.0.1:${server.port}"

    fun start(port: Int = 0): StubServer {
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    fun shutdown() = server.shutdown()
}

fun main(args: Array<String>) {
    val server = StubServer().start(args.firstOrNull()?.toInt() ?: 8080)
    println("[stub-server] listening on ${server.url} (start the app with -Dsaldo.server=${server.url})")
    println("[stub-server] sign-in codes are printed here and written to ${File(StubStore.outputDir, "codes.txt").absolutePath}")
    Thread.currentThread().join()
}
