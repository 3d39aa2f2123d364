package saldo.auth.sso.entities.error

// TODO rename File and Remove Deprecation
@Deprecated("")
data class ErrorDto(
    val code: String,
    val serverTime: Long,
    val errors: List<ErrorMessage>
)
