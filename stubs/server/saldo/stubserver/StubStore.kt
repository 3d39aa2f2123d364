// State of the stand-in server (see StubServer.kt): users, sign-in codes, sessions, accounting entities and
// invites, sync events, subscriptions, support e-mails, FCM tokens, analytics configs and realtime messages.
package saldo.stubserver

import com.google.gson.JsonObject
import java.io.File
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class StubStore {
    data class User(val id: Long, val email: String, val customerId: Long, val customerUid: String) {
    }

    class Session(val userId: Long, val device: String?, var accessToken: String, var refreshToken: String, var accessExpires: Long)

    /** The user as the admin API returns it (only the fields the app reads), with the devices signed in. */
    fun userJson(user: User) = mapOf("id" to user.id, "email" to user.email, "name" to user.email.substringBefore('@'),
        "customerId" to user.customerId, "customerUid" to user.customerUid, "entitlements" to emptyList<Any>(),
        "sessions" to locked { sessions.filter { it.userId == user.id }.map { mapOf("platform" to "android", "device" to it.device) } })

    class Permission(val id: Long, val entityId: Long, var ssoUserId: Long?, var role: String,
                     val requestedEmail: String?, var confirmedEmail: String?, val expirationTimestamp: Long?,
                     val createdTimestamp: Long, var updatedTimestamp: Long, val inviteToken: String?)

    class Entity(val id: Long, var name: String, val primaryCurrency: String, val type: String, val tmpSource: String?)

    class RealtimeMessage(val seq: Long, val id: String, val name: String, val data: String, val timestamp: Long)

    private val ids = AtomicLong(1)
    private val random = SecureRandom()
    private val users = mutableListOf<User>()
    private val codes = mutableMapOf<String, String>()          // e-mail -> pending 6-digit code
    private val sessions = mutableListOf<Session>()
    val entities = mutableListOf<Entity>()
    val permissions = mutableListOf<Permission>()
    val syncEvents = mutableMapOf<String, MutableList<Pair<Long, JsonObject>>>() // "ae/kind" -> (stored at, event)
    val subscriptions = mutableListOf<JsonObject>()
    val supportEmails = mutableListOf<Pair<String, JsonObject>>()
    val fcmTokens = mutableMapOf<Long, JsonObject>()
    val analyticsConfigs = mutableMapOf<Long, JsonObject>()
    // The receipt scanner's own data (AppRoutes)
    val tags = mutableMapOf<Long, MutableList<JsonObject>>()    // accounting entity -> its tags
    val files = mutableMapOf<String, ByteArray>()                // uploaded file name -> bytes
    val profiles = mutableMapOf<Long, JsonObject>()              // user -> receipt scanner account profile
    val migrations = mutableListOf<Long>()                       // users whose account was migrated
    val entityProfiles = mutableMapOf<Long, JsonObject>()        // user -> account entity profile
    private val realtime = mutableMapOf<String, MutableList<RealtimeMessage>>()
    private val ablyTokens = mutableMapOf<String, Long>()       // ably token -> accounting entity id
    private val lock = Object()

    fun nextId() = ids.getAndIncrement()

    private var lastStored = 0L

    /** When a sync event is stored, in ms on the app's clock: after every earlier one and after the event's updatedAt. */
    fun storedAt(event: JsonObject) = maxOf(System.currentTimeMillis(), lastStored + 1,
        (event.get("updatedAt")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0) + 1).also { lastStored = it }

    fun <T> locked(block: () -> T): T = synchronized(lock) { block() }

    // --- sign-in ---

    /** Makes a new 6-digit code for the e-mail, prints it and appends it to codes.txt for the person signing in. */
    fun requestCode(email: String): String = locked {
        val code = "%06d".format(random.nextInt(1_000_000))
        codes[email.lowercase()] = code
        println("[stub-server] sign-in code for $email: $code")
        File(outputDir).mkdirs()
        File(outputDir, "codes.txt").appendText("$email $code\n")
        code
    }

    /** The user whose pending code this is (the code is used up), or null. */
    fun confirmCode(code: String): User? = locked {
        val email = codes.entries.firstOrNull { it.value == code }?.key ?: return@locked null
        codes.remove(email)
        userByEmail(email)
    }

    fun userByEmail(email: String): User = locked {
        users.firstOrNull { it.email.equals(email, ignoreCase = true) }
            ?: User(nextId(), email.lowercase(), nextId(), UUID.randomUUID().toString()).also { users += it }
    }

    fun user(id: Long): User = locked { users.first { it.id == id } }

    fun newSession(user: User, device: String?): Session = locked {
        Session(user.id, device, token(), token(), System.currentTimeMillis() + ACCESS_TTL_MS).also { sessions += it }
    }

    fun userByAccessToken(token: String): User? = locked {
        sessions.firstOrNull { it.accessToken == token && it.accessExpires > System.currentTimeMillis() }
            ?.let { user(it.userId) }
    }

    /** New token pair for a live refresh token; the old pair stops working. */
    fun refresh(refreshToken: String): Session? = locked {
        sessions.firstOrNull { it.refreshToken == refreshToken }?.apply {
            accessToken = token(); this.refreshToken = token(); accessExpires = System.currentTimeMillis() + ACCESS_TTL_MS
        }
    }

    /** Ends the access token's life now; with revoke the whole session (refresh token too) is gone. */
    fun expire(accessToken: String, revoke: Boolean): Boolean = locked {
        val session = sessions.firstOrNull { it.accessToken == accessToken } ?: return@locked false
        if (revoke) sessions.remove(session) else session.accessExpires = 0
        true
    }

    private fun token() = UUID.randomUUID().toString().replace("-", "")

    // --- realtime (Ably stand-in) ---

    fun ablyToken(entityId: Long): String = locked { token().also { ablyTokens[it] = entityId } }

    fun ablyTokenEntity(token: String): Long? = locked { ablyTokens[token] }

    fun publish(channel: String, name: String, data: String): RealtimeMessage = locked {
        val list = realtime.getOrPut(channel) { mutableListOf() }
        RealtimeMessage(nextId(), UUID.randomUUID().toString(), name, data, System.currentTimeMillis())
            .also { list += it; lock.notifyAll() }
    }

    /** Messages on the channel after seq `after`, waiting up to waitMs for one to come. */
    fun poll(channel: String, after: Long, waitMs: Long): List<RealtimeMessage> = locked {
        val until = System.currentTimeMillis() + waitMs
        var found = realtime[channel].orEmpty().filter { it.seq > after }
        while (found.isEmpty() && System.currentTimeMillis() < until) {
            lock.wait(maxOf(1, until - System.currentTimeMillis()))
            found = realtime[channel].orEmpty().filter { it.seq > after }
        }
        found
    }

    companion object {
        const val ACCESS_TTL_MS = 60 * 60 * 1000L
        /** Where codes.txt (and other files a person reads) go: -Dsaldo.stubserver.dir, default target/stub-server. */
        val outputDir: String get() = System.getProperty("saldo.stubserver.dir") ?: "target/stub-server"
    }
}
