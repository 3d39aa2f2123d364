// Other gateway routes of the stand-in server (see StubServer.kt): support e-mail, realtime-message tokens and
// the realtime channel that the Ably stand-in polls (publish to it with POST /stub/ably/publish).
package saldo.stubserver

import java.io.File

object GatewayRoutes {
    fun register(r: Router) {
        r.route("POST", "/v1/support-email", auth = true) { c ->
            require(c.body.has("subject") && c.body.has("messageBody")) { "subject and messageBody are required" }
            c.store.locked { c.store.supportEmails += c.user!!.email to c.body }
            println("[stub-server] support e-mail from ${c.user!!.email}: ${c.body}")
            File(StubStore.outputDir).mkdirs()
            File(StubStore.outputDir, "support-emails.txt").appendText("${c.user!!.email} ${c.body}\n")
            ok()
        }
        r.route("POST", "/v1/ably/auth", auth = true) { c ->
            val entityId = c.body.get("accountingEntityId").asLong
            val member = c.store.locked { c.store.permissions.any { it.entityId == entityId && it.ssoUserId == c.user!!.id } }
            check(member) { "No access to accounting entity $entityId" }
            val now = System.currentTimeMillis()
            // The token is a random string that only this server's poll route accepts, not one
            // issued by Ably, so a real Ably client can't use it; the poll route also never checks
            // the expires time given here.
            json(mapOf("token" to c.store.ablyToken(entityId), "issued" to now, "expires" to now + StubStore.ACCESS_TTL_MS,
                "capability" to "{\"ae:$entityId\":[\"subscribe\"]}", "clientId" to c.user!!.id.toString()))
        }
        r.route("GET", "/stub/ably/poll") { c ->
            val channel = c.query("channel").orEmpty()
            val entityId = c.request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { c.store.ablyTokenEntity(it) }
                ?: return@route error(401, "UNAUTHORIZED", "Invalid realtime token")
            check(channel == "ae:$entityId") { "The token is not for $channel" }
            json(c.store.poll(channel, c.query("after")?.toLong() ?: -1, 1000).map {
                mapOf("seq" to it.seq, "id" to it.id, "name" to it.name, "data" to it.data, "timestamp" to it.timestamp)
            })
        }
        r.route("POST", "/stub/ably/publish") { c ->
            val channel = c.body.get("channel")?.asString ?: throw IllegalArgumentException("channel is required")
            val data = c.body.get("data") ?: throw IllegalArgumentException("data is required")
            val message = c.store.publish(channel, c.body.get("name")?.asString ?: "message",
                if (data.isJsonPrimitive) data.asString else data.toString())
            json(mapOf("seq" to message.seq, "id" to message.id))
        }
        // The app's websocket URL has its route in NotificationRoutes.
    }
}
