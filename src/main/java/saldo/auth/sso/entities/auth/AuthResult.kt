package saldo.auth.sso.entities.auth

/**
 * Результат авторизации.
 */
@Deprecated("Use SaldoCommon")
public sealed class AuthResult {

    /**
     * Авторизация успешна.
     */
    public object Success : AuthResult()

    /**
     * Неверные данные для авторизации.
     */
    public class Unauthorized(public val text: String) : AuthResult()

    /**
     * Ошибка во время авторизации.
     */
    public class Error(public val text: String) : AuthResult()
}
