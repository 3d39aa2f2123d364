/*
 * Serializable pair of an id and a message, used as the element type of PushResponse failures.
 */
package saldo.receiptscanner.app.data.network.sync.entities.push

import kotlinx.serialization.Serializable

@Serializable
data class PushFailure(val id: String, val message: String)
