package saldo.auth.sso.entities.error

/**
 * Исключение, которое выбрасывается, если сервис вернул код 401 - Unauthorized.
 */
@Deprecated("Use SaldoCommon")
public class SaldoApiUnauthorizedException(
    message: String,
    cause: Throwable? = null,
) : SaldoApiException(401, message, cause)
