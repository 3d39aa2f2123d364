// Receipt recognition of the stand-in server (see StubServer.kt). A plain stand-in: it can't read receipts.
// An expense pushed with a receipt and still waiting for recognition (NEW, UPLOADED) is kept as
// RECEIPT_RECOGNITION_IN_PROGRESS; ANSWER_MS later the stand-in answers it as a new version (newer updatedAt):
// RECEIPT_RECOGNIZED when it carries a merchant and a non-zero total, else RECEIPT_RECOGNITION_FAILED, and
// publishes {"type": "EXPENSE_RECOGNITION"} on the entity's realtime channel ae:<id>, so the app syncs it.
// What a person read on a receipt can be handed in first: POST /stub/recognition/read
// {"receipt": fileId, "merchant": "...", "total": cents}; its answer then carries them.
package saldo.stubserver

import com.google.gson.JsonObject
import java.util.Timer
import kotlin.concurrent.schedule

object RecognitionRoutes {
    const val ANSWER_MS = 3000L
    private val waiting = setOf("NEW", "UPLOADED")
    private val readings = mutableMapOf<String, JsonObject>() // receipt -> what was read on it
    private val timer by lazy { Timer("stub-recognition", true) }

    fun register(r: Router) {
        r.route("POST", "/stub/recognition/read") { c ->
            val receipt = c.body.get("receipt")?.asString ?: throw IllegalArgumentException("receipt is required")
            c.store.locked { readings[receipt] = c.body }
            ok()
        }
    }

    /** The event to keep for a pushed one: a receipt waiting for recognition is taken in, to be answered later. */
    fun takeIn(store: StubStore, ae: String, kind: String, event: JsonObject): JsonObject {
        if (kind != "expenses" || event.get("receipt")?.takeIf { it.isJsonPrimitive } == null) return event
        if (event.get("status")?.takeIf { it.isJsonPrimitive }?.asString !in waiting) return event
        event.addProperty("status", "RECEIPT_RECOGNITION_IN_PROGRESS")
        event.addProperty("updatedAt", System.currentTimeMillis())
        val id = event.get("id")
        timer.schedule(ANSWER_MS) { store.locked { answer(store, ae, id.asString) } }
        return event
    }

    private fun answer(store: StubStore, ae: String, id: String) {
        val list = store.syncEvents["$ae/expenses"] ?: return
        val event = list.find { it.second.get("id")?.asString == id }?.second?.deepCopy() ?: return
        if (event.get("status")?.asString != "RECEIPT_RECOGNITION_IN_PROGRESS") return
        readings[event.get("receipt").asString]?.let { read ->
            event.addProperty("merchant", read.get("merchant").asString)
            event.getAsJsonObject("originalTotal").addProperty("value", read.get("total").asLong)
        }
        val merchant = event.get("merchant")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val cents = event.getAsJsonObject("originalTotal")?.get("value")?.asLong ?: 0
        event.addProperty("status",
            if (merchant.isNotBlank() && cents != 0L) "RECEIPT_RECOGNIZED" else "RECEIPT_RECOGNITION_FAILED")
        event.addProperty("updatedAt", maxOf(System.currentTimeMillis(), event.get("updatedAt").asLong + 1))
        list.removeAll { it.second.get("id")?.asString == id }
        list += store.storedAt(event) to event
        store.publish("ae:$ae", "recognition", "{\"type\": \"EXPENSE_RECOGNITION\"}")
    }
}
