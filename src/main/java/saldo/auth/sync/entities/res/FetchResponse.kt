/*
 * Serializable response pairing a list of generic events with a lastUpdated Long.
 */
package saldo.auth.sync.entities.res

import kotlinx.serialization.Serializable

@Deprecated(message = "Use SaldoCommon")
@Serializable
data class FetchResponse<E>(val lastUpdated: Long, val events: List<E>)
