/*
 * Wraps a list of events of generic type E; serializing it needs a serializer for E.
 */
package saldo.receiptscanner.app.data.network.sync.entities.push

import kotlinx.serialization.Serializable

@Serializable
data class PushRequest<E>(val events: List<E>)
