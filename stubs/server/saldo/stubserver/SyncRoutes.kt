// Sync v6 routes of the stand-in server (see StubServer.kt): each accounting entity keeps, per kind
// (categories, expenses, ...), the events pushed to it; an event with the id of an earlier one replaces it,
// unless it is older (updatedAt) than that one, e.g. a device's copy from before a recognition answer.
// A fetch returns, in push order, the events stored after `lastUpdated` (a time the app compares its rows'
// updatedAt with: it pushes only rows changed since), at most batchSize.
package saldo.stubserver

import com.google.gson.JsonArray

object SyncRoutes {
    fun register(r: Router) {
        r.route("POST", "/v6/sync/{ae}/{kind}", auth = true) { c ->
            c.store.locked {
                checkMember(c)
                val list = c.store.syncEvents.getOrPut("${c.param("ae")}/${c.param("kind")}") { mutableListOf() }
                for (event in c.body.getAsJsonArray("events").map { it.asJsonObject }) {
                    val id = event.get("id")
                    val stored = list.find { id != null && it.second.get("id") == id }?.second
                    if (stored != null && (stored.get("updatedAt")?.asLong ?: 0) > (event.get("updatedAt")?.asLong ?: 0)) continue
                    list.removeAll { id != null && it.second.get("id") == id }
                    val kept = RecognitionRoutes.takeIn(c.store, c.param("ae"), c.param("kind"), event)
                    list += c.store.storedAt(kept) to kept
                }
            }
            ok()
        }
        r.route("GET", "/v6/sync/{ae}/{kind}", auth = true) { c ->
            val after = c.query("lastUpdated")?.toLong() ?: 0
            val batch = c.query("batchSize")?.toInt() ?: 100
            json(c.store.locked {
                checkMember(c)
                val found = c.store.syncEvents["${c.param("ae")}/${c.param("kind")}"].orEmpty()
                    .filter { it.first > after }.take(batch)
                mapOf("lastUpdated" to (found.lastOrNull()?.first ?: after),
                    "events" to JsonArray().apply { found.forEach { add(it.second) } })
            })
        }
    }

    private fun checkMember(c: Call) {
        val ae = c.param("ae").toLong()
        check(c.store.permissions.any { it.entityId == ae && it.ssoUserId == c.user!!.id }) { "No access to accounting entity $ae" }
    }
}
