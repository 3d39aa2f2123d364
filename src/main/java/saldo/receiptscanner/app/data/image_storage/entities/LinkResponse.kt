/*
 * Serializable holder for a single, required link string.
 */
package saldo.receiptscanner.app.data.image_storage.entities

import kotlinx.serialization.Serializable

@Serializable
data class LinkResponse(
    val link: String,
)
