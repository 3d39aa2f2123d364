package saldo.auth.sso.entities.error

import com.google.gson.annotations.SerializedName

// TODO rename File and Remove Deprecation
@Deprecated("")
internal data class OldRSErrorResponse(
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String
)
