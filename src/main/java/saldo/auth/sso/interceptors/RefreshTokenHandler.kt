/*
 * Exchanges the stored SSO refresh token for new credentials and saves them. refreshTokens reads
 * the token, posts it with its own logging OkHttp client, checks and parses the reply, and then
 * writes the user, user ID, access token and new refresh token back into LocalStorage. The call
 * blocks the calling thread, so callers must run it off the main thread.
 */
package saldo.auth.sso.interceptors

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import saldo.auth.AuthModuleCore
import saldo.auth.data.LocalStorage
import saldo.auth.data.StorageFactory
import saldo.auth.gateway.AdminApiConfig
import saldo.auth.sso.OkHttpClientFactory
import saldo.auth.sso.entities.SSOUser
import saldo.auth.sso.entities.auth.AuthResponse
import saldo.auth.sso.entities.auth.RefreshTokenRequest
import timber.log.Timber

@Deprecated(message = "Use SaldoCommon")
internal class RefreshTokenHandler {

  private val localStorage: LocalStorage by lazy { StorageFactory.localStorage }
  /**
   * This client has its own request logging, separate from whatever client triggered the refresh.
   */
  private val httpClient: OkHttpClient by lazy {
    OkHttpClientFactory.getHttpClientBuilder()
      .addInterceptor(LogRequestsInterceptor())
      .build()
  }

  internal fun refreshTokens() {
    // If no refresh token is stored, the method returns without making any network call.
    val refreshToken = localStorage.getString(SSO_REFRESH_TOKEN, null) ?: return
    // execute can throw on I/O failure, and parseResponse throws IllegalArgumentException on a
    // non-2xx status or a missing body. In either case nothing is written to storage.
    val ssoResponse = parseResponse(httpClient.newCall(prepareRequest(refreshToken)).execute())

    val storage = localStorage
    val userInfo = ssoResponse.user
    // A failure to serialize the user is only logged, so the ID and tokens below are still saved.
    try {
      val format: StringFormat = Json
      @Suppress("UNCHECKED_CAST")
      val serializer = format.serializersModule.serializer(typeOf<SSOUser>()) as SerializationStrategy<SSOUser>
      val json = format.encodeToString(serializer, userInfo)
      val editor = storage.prefs.edit()
      editor.putString(SSO_USER, json)
      // commit writes synchronously before the token writes that follow.
      editor.commit()
    } catch (e: Exception) {
      Timber.e("putObject error: $e")
    }
    localStorage.putLong(SSO_USER_ID, ssoResponse.user.id)
    localStorage.putString(SSO_ACCESS_TOKEN, ssoResponse.jwt.accessToken)
    localStorage.putString(SSO_REFRESH_TOKEN, ssoResponse.jwt.refreshToken)
  }

  private fun prepareRequest(refreshToken: String): Request =
    Request.Builder().url(requestUrl).post(
        AuthModuleCore.gson.toJson(RefreshTokenRequest(refreshToken)).toRequestBody(
          "application/json".toMediaType(),
        )
      ).build()

  private fun parseResponse(response: Response): AuthResponse {
    // The body is closed before require throws, so a failed response does not hold its connection.
    if (!response.isSuccessful) response.body?.close()
    require(response.isSuccessful)
    val ssoResponseText = response.body?.string()
    require(ssoResponseText != null)
    return AuthModuleCore.gson.fromJson(ssoResponseText, AuthResponse::class.java)
  }

  companion object {
    private const val REQUEST_PATH = "admin-api/v1/user/auth/refresh-token"
    private const val SSO_REFRESH_TOKEN = "sso_refresh_token"
    private const val SSO_ACCESS_TOKEN = "sso_access_token"
    private const val SSO_USER = "sso_user"
    private const val SSO_USER_ID = "sso_user_id"
    /**
     * REQUEST_PATH is appended to adminApiUrl with no separator added, and the value is built on
     * first use.
     */
    private val requestUrl by lazy { AdminApiConfig.adminApiUrl + REQUEST_PATH }
  }
}
