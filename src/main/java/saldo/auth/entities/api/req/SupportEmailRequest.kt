/*
 * Serializable request body holding a support email's subject and message text.
 */
package saldo.auth.entities.api.req

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("Use SaldoCommon")
data class SupportEmailRequest(
    val subject: String,
    val messageBody: String,
)
