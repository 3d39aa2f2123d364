package saldo.auth.sso.entities.error

/**
 * Исключение, которое выбрасывается, если сервис вернул код 403 - Forbidden.
 */
@Deprecated("Use SaldoCommon")
public class SaldoApiForbiddenException(
    message: String,
    cause: Throwable? = null,
) : SaldoApiException(403, message, cause)
