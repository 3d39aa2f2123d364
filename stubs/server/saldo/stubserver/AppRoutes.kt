// The receipt scanner's own routes on the stand-in server (see StubServer.kt): tags per accounting entity,
// currency rates read from the rates file it holds (stubs/server/currency-rates.json, or the file named by the
// system property saldo.stubserver.rates), receipt image upload and the stored files, the account profile,
// registration and migration, and the account entity profile. Sync v6 (SyncRoutes) and support e-mail
// (GatewayRoutes) serve the app as they are.
package saldo.stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.io.File

object AppRoutes {
    private val ratesFile: File
        get() = File(System.getProperty("saldo.stubserver.rates") ?: "stubs/server/currency-rates.json")

    fun register(r: Router) {
        // Tags of an accounting entity: the server numbers them
        r.route("GET", "/v6/rs/{ae}/tags", auth = true) { c -> json(c.store.locked { tags(c).toList() }) }
        r.route("POST", "/v6/rs/{ae}/tags", auth = true) { c ->
            c.store.locked {
                val tag = c.body.deepCopy().apply { addProperty("id", c.store.nextId()) }
                tags(c) += tag
            }
            ok()
        }
        r.route("PUT", "/v6/rs/{ae}/tags/{id}", auth = true) { c ->
            c.store.locked {
                val tag = tag(c)
                tag.add("name", c.body.get("name"))
            }
            ok()
        }
        r.route("DELETE", "/v6/rs/{ae}/tags/{id}", auth = true) { c ->
            c.store.locked { tags(c).remove(tag(c)) }
            ok()
        }

        r.route("GET", "/v4/currency", auth = true) { _ -> json(JsonParser.parseString(ratesFile.readText())) }

        // Receipt images: kept by file name, served back under /files/<name>
        r.route("POST", "/v4/rs/file", auth = true) { c ->
            val boundary = c.request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            require(!boundary.isNullOrEmpty()) { "multipart body expected" }
            var name: String? = null
            MultipartReader(Buffer().write(c.request.body.clone().readByteArray()), boundary).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val disposition = part.headers["Content-Disposition"].orEmpty()
                    if (!disposition.contains("name=\"file\"")) continue
                    name = disposition.substringAfter("filename=\"", "").substringBefore('"').ifEmpty { null }
                        ?: throw IllegalArgumentException("file name is required")
                    val bytes = part.body.readByteArray()
                    c.store.locked { c.store.files[name!!] = bytes }
                }
            }
            val stored = name ?: throw IllegalArgumentException("a part named file is required")
            json(mapOf("link" to "${c.request.requestUrl!!.scheme}://${c.request.getHeader("Host")}/files/$stored"))
        }
        r.route("GET", "/files/{name}") { c ->
            val bytes = c.store.locked { c.store.files[c.param("name")] } ?: throw NoSuchElementException("No such file")
            MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png").setBody(Buffer().write(bytes))
        }

        // The receipt scanner account: 404 until registered
        r.route("GET", "/v2/account/profile", auth = true) { c ->
            json(c.store.locked { c.store.profiles[c.user!!.id] } ?: throw NoSuchElementException("No account"))
        }
        r.route("POST", "/v2/account/register", auth = true) { c ->
            json(c.store.locked {
                c.store.profiles.getOrPut(c.user!!.id) {
                    JsonObject().apply {
                        addProperty("id", c.user!!.customerUid)
                        addProperty("email", c.user!!.email)
                        addProperty("name", c.user!!.email.substringBefore('@'))
                        addProperty("updatedAt", System.currentTimeMillis())
                        addProperty("archived", false)
                        addProperty("isNeedMigration", false)
                    }
                }
            })
        }
        r.route("POST", "/v2/account/migrate", auth = true) { c ->
            c.store.locked {
                c.store.migrations += c.user!!.id
                c.store.profiles[c.user!!.id]?.addProperty("isNeedMigration", false)
            }
            ok()
        }
        r.route("GET", "/v4/account-entity-profile", auth = true) { c ->
            json(c.store.locked { c.store.entityProfiles[c.user!!.id] } ?: throw NoSuchElementException("No profile"))
        }
        r.route("POST", "/v4/account-entity-profile", auth = true) { c ->
            c.store.locked { c.store.entityProfiles[c.user!!.id] = c.body }
            ok()
        }
    }

    private fun tags(c: Call): MutableList<JsonObject> {
        val ae = c.param("ae").toLong()
        check(c.store.permissions.any { it.entityId == ae && it.ssoUserId == c.user!!.id }) { "No access to accounting entity $ae" }
        return c.store.tags.getOrPut(ae) { mutableListOf() }
    }

    private fun tag(c: Call): JsonObject =
        tags(c).first { it.get("id").asLong == c.param("id").toLong() }
}
