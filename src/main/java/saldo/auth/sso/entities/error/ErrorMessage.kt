package saldo.auth.sso.entities.error

/**
 * One error of an error response.
 */
@Deprecated("")
data class ErrorMessage(
    val message: String,
)
