/*
 * Adds the stored SSO access token as a header on each request passed through the OkHttp chain,
 * and sends an empty value when no token is stored.
 */
package saldo.auth.sso

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import saldo.auth.data.StorageFactory

@Deprecated(message = "Use SaldoCommon")
class TokenInterceptor : Interceptor {
  private val localStorage by lazy { StorageFactory.localStorage }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val requestBuilder = chain.request().newBuilder()
    return chain.proceed(
        requestBuilder
            .addHeader(AUTHORIZATION, localStorage.getString("sso_access_token", "") ?: "")
            .build()
    )
  }

  companion object {
    /**
     * Header name that TokenAuthenticator also reads and overwrites.
     */
    const val AUTHORIZATION = "token"
  }
}
