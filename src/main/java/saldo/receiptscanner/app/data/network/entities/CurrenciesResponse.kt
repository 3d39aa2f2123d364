/*
 * Serializable exchange rates: a base code plus rates keyed by string.
 */
package saldo.receiptscanner.app.data.network.entities

import kotlinx.serialization.Serializable

@Serializable
data class CurrenciesResponse(
    val base: String?,
    val rates: Map<String, Double>?
)
