package saldo.auth.sso.entities.error

/**
 * Исключение, которое выбрасывается, если сервис вернул код 410 - Gone.
 */
@Deprecated("Use SaldoCommon")
public class SaldoApiGoneException(
    message: String,
    cause: Throwable? = null,
) : SaldoApiException(410, message, cause)
