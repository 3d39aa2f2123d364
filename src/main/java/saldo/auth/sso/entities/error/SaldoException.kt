/*
 * Open base extending Throwable directly, passing nullable message and cause through.
 */
package saldo.auth.sso.entities.error

@Deprecated("Use SaldoCommon")
public open class SaldoException(
    message: String?,
    cause: Throwable?,
) : Throwable(message, cause)
