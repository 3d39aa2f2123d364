/*
 * Serializable body wrapping a list of events of a generic, serializable type E.
 */
package saldo.auth.sync.entities.req

import kotlinx.serialization.Serializable

@Deprecated(message = "Use SaldoCommon")
@Serializable
data class PushRequest<E>(val events: List<E>)
