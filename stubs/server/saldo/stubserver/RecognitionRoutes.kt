// Receipt recognition of the stand-in server (see StubServer.kt). A plain stand-in: it can't read receipts.
// An expense pushed with a receipt and still waiting for recognition (NEW, UPLOADED) gets its answer in
// place: RECEIPT_RECOGNIZED when it already carries a merchant and a total (confirmed as they are), else
// RECEIPT_RECOGNITION_FAILED. The app fetches the answered expense at its next sync.
package saldo.stubserver

import com.google.gson.JsonObject

object RecognitionRoutes {
    private val waiting = setOf("NEW", "UPLOADED")

    fun answer(kind: String, event: JsonObject): JsonObject {
        if (kind != "expenses" || event.get("receipt")?.takeIf { it.isJsonPrimitive } == null) return event
        if (event.get("status")?.takeIf { it.isJsonPrimitive }?.asString !in waiting) return event
        val merchant = event.get("merchant")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val cents = event.getAsJsonObject("originalTotal")?.get("value")?.asLong ?: 0
        event.addProperty("status",
            if (merchant.isNotBlank() && cents != 0L) "RECEIPT_RECOGNIZED" else "RECEIPT_RECOGNITION_FAILED")
        return event
    }
}
