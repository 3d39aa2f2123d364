/*
 * Serializable error body holding error messages plus separate additional info strings.
 */
package saldo.auth.sync.entities.res

import kotlinx.serialization.Serializable

@Deprecated(message = "Use SaldoCommon")
@Serializable
data class ErrorResponse(val errors: List<String>, val additionalInfo: List<String>)
