package saldo.auth.sso.entities.auth

/**
 * Подтверждение ссылки с авторизацией.
 */
@Deprecated("Use SaldoCommon")
public data class OtpConfirmationRequest(
    public val device: String,
    public val deviceUid: String,
    public val ref: String,
    public val code: Long,
)
