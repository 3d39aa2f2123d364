// Gateway accounting-entity routes of the stand-in server (see StubServer.kt): entities the user has a
// permission on, create, rename, invites by e-mail (the invite token is printed and written to invites.txt),
// accepting, changing and revoking them.
package saldo.stubserver

import java.io.File
import java.util.UUID

object AccountingRoutes {
    private const val INVITE_TTL_MS = 7 * 24 * 60 * 60 * 1000L

    fun register(r: Router) {
        r.route("GET", "/v6/accounting-entities", auth = true) { c ->
            json(c.store.locked { c.store.entities.filter { member(c, it.id) }.map { toJson(c.store, it) } })
        }
        r.route("GET", "/v6/accounting-entities/{id}", auth = true) { c -> json(c.store.locked { toJson(c.store, entity(c)) }) }
        r.route("PUT", "/v6/accounting-entities/{id}", auth = true) { c ->
            json(c.store.locked {
                val e = entity(c)
                check(role(c, e.id) in listOf("OWNER", "WRITE")) { "No write access" }
                e.name = c.body.get("name")?.asString ?: throw IllegalArgumentException("name is required")
                toJson(c.store, e)
            })
        }
        r.route("POST", "/v6/accounting-entities", auth = true) { c ->
            json(c.store.locked {
                val b = c.body
                val e = StubStore.Entity(c.store.nextId(), b.get("name").asString, b.get("primaryCurrency").asString,
                    b.get("type").asString, b.get("tmpSource")?.takeIf { !it.isJsonNull }?.asString)
                val now = System.currentTimeMillis()
                c.store.entities += e
                c.store.permissions += StubStore.Permission(c.store.nextId(), e.id, c.user!!.id, "OWNER", null,
                    c.user!!.email, null, now, now, null)
                toJson(c.store, e)
            })
        }
        r.route("POST", "/v6/accounting-entities/{id}/invites", auth = true) { c ->
            c.store.locked {
                val e = entity(c)
                check(role(c, e.id) == "OWNER") { "Only the owner invites" }
                val role = c.body.get("role").asString
                val now = System.currentTimeMillis()
                for (email in c.body.getAsJsonArray("emails").map { it.asString }) {
                    val token = UUID.randomUUID().toString()
                    c.store.permissions += StubStore.Permission(c.store.nextId(), e.id, null, role, email, null,
                        now + INVITE_TTL_MS, now, now, token)
                    println("[stub-server] invite to '${e.name}' for $email: $token")
                    File(StubStore.outputDir).mkdirs()
                    File(StubStore.outputDir, "invites.txt").appendText("$email ${e.id} $token\n")
                }
            }
            ok()
        }
        r.route("POST", "/v6/accounting-entities/accept-invite", auth = true) { c ->
            json(c.store.locked {
                val token = c.body.get("token")?.asString
                val p = c.store.permissions.firstOrNull { it.inviteToken == token && it.ssoUserId == null }
                    ?: throw NoSuchElementException("No such invite")
                check((p.expirationTimestamp ?: Long.MAX_VALUE) > System.currentTimeMillis()) { "The invite has expired" }
                p.ssoUserId = c.user!!.id
                p.confirmedEmail = c.user!!.email
                p.updatedTimestamp = System.currentTimeMillis()
                toJson(c.store, c.store.entities.first { it.id == p.entityId })
            })
        }
        r.route("PATCH", "/v6/accounting-entities/invites/{id}", auth = true) { c ->
            c.store.locked {
                val p = permission(c)
                p.role = c.body.get("role").asString
                p.updatedTimestamp = System.currentTimeMillis()
            }
            ok()
        }
        r.route("DELETE", "/v6/accounting-entities/invites/{id}", auth = true) { c ->
            c.store.locked { c.store.permissions.remove(permission(c)) }
            ok()
        }
    }

    private fun member(c: Call, entityId: Long) = role(c, entityId) != null

    private fun role(c: Call, entityId: Long) =
        c.store.permissions.firstOrNull { it.entityId == entityId && it.ssoUserId == c.user!!.id }?.role

    private fun entity(c: Call): StubStore.Entity {
        val id = c.param("id").toLong()
        return c.store.entities.firstOrNull { it.id == id && member(c, id) } ?: throw NoSuchElementException("No accounting entity $id")
    }

    /** A permission of an entity that the caller owns. */
    private fun permission(c: Call): StubStore.Permission {
        val id = c.param("id").toLong()
        val p = c.store.permissions.firstOrNull { it.id == id } ?: throw NoSuchElementException("No permission $id")
        check(role(c, p.entityId) == "OWNER") { "Only the owner changes invites" }
        return p
    }

    private fun toJson(store: StubStore, e: StubStore.Entity) = mapOf(
        "id" to e.id, "name" to e.name, "primaryCurrency" to e.primaryCurrency, "type" to e.type, "tmpSource" to e.tmpSource,
        "permissions" to store.permissions.filter { it.entityId == e.id }.map {
            mapOf("id" to it.id, "ssoUserId" to it.ssoUserId, "role" to it.role, "requestedEmail" to it.requestedEmail,
                "confirmedEmail" to it.confirmedEmail, "expirationTimestamp" to it.expirationTimestamp,
                "createdTimestamp" to it.createdTimestamp, "updatedTimestamp" to it.updatedTimestamp)
        })
}
