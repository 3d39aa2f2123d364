/*
 * Rewrites successful GET sync responses so that each event carries the accounting entity id taken
 * from the request path. intercept passes other requests and responses through untouched.
 * modifySyncResponse parses the body, tags the events, rebuilds the payload and swaps it into a
 * copy of the response.
 */
package saldo.receiptscanner.app.data.network.okhttp.interceptors

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import saldo.receiptscanner.app.data.network.api.cloud.SyncController
import saldo.receiptscanner.app.di.modules.ApiModule

class AddAccountingEntityInterceptorForSync : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        return if (isGetSyncRequest(originalRequest)) {
            modifySyncResponse(originalRequest, chain.proceed(originalRequest))
        } else {
            chain.proceed(originalRequest)
        }
    }

    private fun isGetSyncRequest(request: Request): Boolean {
        return request.method == "GET" && SyncController.isSyncPath(request.url.encodedPath)
    }

    // Adds the accounting entity id from the request path to every event of a sync response
    private fun modifySyncResponse(request: Request, response: Response): Response {
        // Error responses and responses without a body are returned as they are, so only
        // successful payloads get parsed.
        if (!response.isSuccessful) return response

        val responseBody = response.body ?: return response
        val path = request.url.encodedPath
        val accountingEntityId = SyncController.getAccountingEntityIdFromPath(path)

        // string() consumes the original body, which is why a fresh body is built below. A
        // non-object payload, or a missing lastUpdated or events field, makes these casts throw.
        val originalJson = ApiModule.json.parseToJsonElement(responseBody.string()) as JsonObject
        val lastUpdated = originalJson["lastUpdated"] as JsonPrimitive
        val events = originalJson["events"] as JsonArray

        val updatedEvents = events.map { event ->
            val eventObject = event as JsonObject
            // The added pair wins over any existing key, so for path id 42 an event {id:1} becomes
            // {id:1, accountingEntityId:42}.
            JsonObject(eventObject + ("accountingEntityId" to JsonPrimitive(accountingEntityId)))
        }

        // Only lastUpdated and events are kept, so any other top-level field of the original
        // payload is dropped.
        val newJson = JsonObject(
            mapOf(
                "lastUpdated" to lastUpdated,
                "events" to JsonArray(updatedEvents)
            )
        )

        val newBody = newJson.toString()
            .toResponseBody(responseBody.contentType())

        return response.newBuilder()
            .body(newBody)
            .build()
    }
}
