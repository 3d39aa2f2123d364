package saldo.auth.sso

import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import saldo.auth.AuthModuleCore
import saldo.auth.data.StorageFactory
import saldo.auth.modules.AuthModule
import saldo.auth.sso.interceptors.RefreshTokenHandler
import timber.log.Timber

/**
 * Authenticates network calls that give 401 Unauthorized response code to send a login request again
 */
@Deprecated(message = "Use SaldoCommon")
internal class TokenAuthenticator : Authenticator {
  private val localStorage by lazy { StorageFactory.localStorage }
  private val refreshTokenHandler by lazy { RefreshTokenHandler() }

  override fun authenticate(route: Route?, response: Response): Request? {
    // Only requests that already carried the token header get a refresh. Others just receive the
    // stored token and are retried.
    if (response.request.header(TokenInterceptor.AUTHORIZATION) != null) {
      // Multiple request attempt may occur if the server returns 401 for unauthorized request.
      // In this case, allow the request to retry only once (that is 2 requests).
      val responseCount = responseCount(response)
      AuthModuleCore.logInfo("Unauthorized call. Trying to authorize. Attempt $responseCount")
      // responseCount is this response plus its prior ones. With MAX_ATTEMPTS = 1, the first 401
      // (count 1) refreshes and retries, and a second 401 (count 2) signs out.
      if (responseCount > MAX_ATTEMPTS) {
        AuthModuleCore.logInfo("Unauthorized call. Token invalid. Sign out.")
        // Disable auth module.
        AuthModule.instance.signOut()
        // Returning null makes OkHttp stop retrying and hand the 401 to the caller.
        return null
      }
      // Get tokens and authorize again.
      try {
        refreshTokenHandler.refreshTokens()
      } catch (e: IOException) {
        // A refresh that fails on the network is logged and the request is not retried, so the
        // 401 goes to the caller and the session stays.
        Timber.w(e)
        return null
      } catch (throwable: Throwable) {
        // A refused refresh is only logged; the retry goes out with the stored token, and its
        // 401 signs out.
        Timber.w(throwable)
      }
    }
    AuthModuleCore.logInfo("Unauthorized call. Add token.")
    // Update request with new authorization header.
    val builder = response.request.newBuilder()
    // header() replaces the old value rather than adding a second one. With no stored token, an
    // empty value is sent.
    builder.header(TokenInterceptor.AUTHORIZATION, localStorage.getString("sso_access_token", "") ?: "")
    return builder.build()
  }

  /**
   * Example: a response with one prior response gives 2.
   */
  private fun responseCount(response: Response?): Int {
    var result = 1
    var r = response?.priorResponse
    while (r != null) {
      r = r.priorResponse
      result++
    }
    return result
  }

  companion object {
    private const val MAX_ATTEMPTS = 1
  }
}
