package saldo.auth.sso.entities.error

/**
 * DTO с ошибкой на RS.
 */
@Deprecated("Use SaldoCommon")
internal data class SaldoApiErrorDto(
    val status: Int,
    val error: String,
    val path: String,
    val type: String?,
)
