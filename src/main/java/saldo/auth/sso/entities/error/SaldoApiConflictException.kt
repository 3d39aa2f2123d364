package saldo.auth.sso.entities.error

/**
 * Исключение, которое выбрасывается, если сервис вернул код 409 - Conflict.
 */
@Deprecated("Use SaldoCommon")
public class SaldoApiConflictException(
    message: String,
    cause: Throwable? = null,
) : SaldoApiException(409, message, cause)
