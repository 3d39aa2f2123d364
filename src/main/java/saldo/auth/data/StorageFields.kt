/*
 * Collects the key names for SSO sign-in values: email, session, code request time, tokens, user
 * id and user.
 */
package saldo.auth.data

object StorageFields {
    const val SSO_AUTH_EMAIL = "sso_auth_email"
    const val SSO_AUTH_SESSION = "sso_auth_session"
    const val SSO_CONFIRM_CODE_TIME = "sso_confirm_code_request_time"
    const val SSO_ACCESS_TOKEN = "sso_access_token"
    const val SSO_REFRESH_TOKEN = "sso_refresh_token"
    const val SSO_USER_ID = "sso_user_id"
    const val SSO_USER = "sso_user"
}
