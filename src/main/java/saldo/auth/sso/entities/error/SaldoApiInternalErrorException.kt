package saldo.auth.sso.entities.error

/**
 * Исключение, которое выбрасывается, если сервис вернул код 500 - Internal error.
 */
@Deprecated("Use SaldoCommon")
public class SaldoApiInternalErrorException(
    message: String,
    cause: Throwable? = null,
) : SaldoApiException(500, message, cause)
