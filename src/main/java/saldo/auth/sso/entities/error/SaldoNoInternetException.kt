package saldo.auth.sso.entities.error

/**
 * Исключение, которое выбрасывается, если не удалось подключиться к сети.
 */
@Deprecated("Use SaldoCommon")
public class SaldoNoInternetException(
    message: String?,
    cause: Throwable? = null,
) : SaldoException(message, cause)
