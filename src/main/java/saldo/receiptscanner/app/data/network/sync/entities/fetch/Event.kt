/*
 * Serializable generic wrapper whose reassignable save list carries entities of any serializable
 * type E.
 */
package saldo.receiptscanner.app.data.network.sync.entities.fetch

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
data class Event<E : @Serializable Any>(
    var save: List<E>
)
