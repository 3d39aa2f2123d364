/*
 * Serializable holder for a list of PushFailure entries, whose failures property can be reassigned
 * after construction.
 */
package saldo.receiptscanner.app.data.network.sync.entities.push

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
data class PushResponse(var failures: List<PushFailure>)
