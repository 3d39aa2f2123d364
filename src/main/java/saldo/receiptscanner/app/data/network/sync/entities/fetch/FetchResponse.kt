/*
 * Serializable generic response that pairs a Long lastUpdated value with a list of E events.
 */
package saldo.receiptscanner.app.data.network.sync.entities.fetch

import kotlinx.serialization.Serializable

@Serializable
data class FetchResponse<E : @Serializable Any>(
    val lastUpdated: Long,
    val events: List<E>
)
