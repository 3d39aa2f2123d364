package saldo.auth.sso.entities.error

/**
 * Исключение, которое выбрасывается, если сервис вернул код 404 - Not Found.
 */
@Deprecated("Use SaldoCommon")
public class SaldoApiNotFoundException(
    message: String,
    cause: Throwable? = null,
) : SaldoApiException(404, message, cause)
