/*
 * Serializable payload carrying two lists of strings, errors and additionalInfo.
 */
package saldo.receiptscanner.app.data.network.sync.entities

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(val errors: List<String>, val additionalInfo: List<String>)
