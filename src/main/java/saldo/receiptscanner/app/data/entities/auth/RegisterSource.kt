/*
 * Serializable wrapper holding one source string, encoded as a single-field object.
 */
package saldo.receiptscanner.app.data.entities.auth

import kotlinx.serialization.Serializable

@Serializable
data class RegisterSource(
    val source: String
)
