/*
 * Error payload whose title and description Gson binds to same-named JSON keys.
 */
package saldo.receiptscanner.app.data.network.entities

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String
)
