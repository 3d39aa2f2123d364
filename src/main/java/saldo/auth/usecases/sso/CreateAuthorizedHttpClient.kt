/*
 * Builds an OkHttpClient preloaded with TokenInterceptor and TokenAuthenticator, then applies the
 * caller's builder block.
 */
package saldo.auth.usecases.sso

import okhttp3.OkHttpClient
import saldo.auth.sso.TokenAuthenticator
import saldo.auth.sso.TokenInterceptor

object CreateAuthorizedHttpClient {

    operator fun invoke(action: OkHttpClient.Builder.() -> Unit): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            addInterceptor(TokenInterceptor())
            authenticator(TokenAuthenticator())
        }
        // Runs after the token setup, so interceptors added here follow TokenInterceptor and an
        // authenticator set here replaces TokenAuthenticator.
        action.invoke(builder)
        return builder.build()
    }
}
