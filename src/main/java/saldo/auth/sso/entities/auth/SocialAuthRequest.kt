package saldo.auth.sso.entities.auth

/**
 * Запрос для подтверждения авторизации из соц.сети.
 */
@Deprecated("Use SaldoCommon")
public data class SocialAuthRequest(
    public val device: String,
    public val deviceUid: String,
    public val ref: String,
    public val token: String,
)
