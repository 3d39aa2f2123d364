package saldo.auth.sso.entities.error

/**
 * Thrown when a service answers with an unsuccessful HTTP code; subclasses name the common codes.
 */
@Deprecated("Use SaldoCommon")
public open class SaldoApiException(
    public val code: Int,
    message: String,
    cause: Throwable? = null,
) : SaldoException(message, cause)
