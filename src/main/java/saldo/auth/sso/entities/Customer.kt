/*
 * Customer profile decoded with kotlinx.serialization; any field missing from the input falls back
 * to an empty map or string.
 */
package saldo.auth.sso.entities

import kotlinx.serialization.Serializable

@Serializable
data class Customer(
    val analytics: Map<String, String> = mapOf(),
    val avatar: String = "",
    val businessDomain: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val name: String = ""
)
