/*
 * Declares the Retrofit endpoints for email one-time-code sign-in, token refresh, Facebook, Google
 * and Apple sign-in, fetching the current SSO user, registering an FCM token and sending an
 * analytics client config. Paths are resolved against the base URL given by SsoServicesFactory.
 * Most calls return RxJava Singles wrapping the raw Response, so non-2xx codes arrive as values
 * rather than stream errors, and callers can turn them into typed exceptions with getThrowable.
 */
package saldo.auth.sso

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

import saldo.auth.entities.analytics.AnalyticsClientConfig
import saldo.auth.sso.entities.FcmToken
import saldo.auth.sso.entities.SSOUser
import saldo.auth.sso.entities.auth.AuthResponse
import saldo.auth.sso.entities.auth.EmailAuthRequest
import saldo.auth.sso.entities.auth.OtpConfirmationRequest
import saldo.auth.sso.entities.auth.RefreshTokenRequest
import saldo.auth.sso.entities.auth.SocialAuthRequest

@Deprecated("Use SaldoCommon")
interface ApiSsoService {

    /**
     * Starts email sign-in; the reply is kept as a raw ResponseBody rather than parsed into a
     * type.
     */
    @POST("admin-api/v1/user/auth/email")
    fun requestConfirmationCode(@Body request: EmailAuthRequest): Single<Response<ResponseBody>>

    /**
     * Exchanges the code sent after requestConfirmationCode for an AuthResponse holding the
     * tokens.
     */
    @POST("admin-api/v1/user/auth/confirmation")
    fun applyConfirmationCode(
        @Body
        authRequest: OtpConfirmationRequest
    ): Single<Response<AuthResponse>>

    @POST("admin-api/v1/user/auth/refresh-token")
    fun refreshTokens(@Body req: RefreshTokenRequest): Single<Response<AuthResponse>>

    @POST("admin-api/v1/user/auth/facebook")
    fun authWithFacebook(@Body authRequest: SocialAuthRequest): Single<Response<AuthResponse>>

    @POST("admin-api/v1/user/auth/google")
    fun authWithGoogle(@Body authRequest: SocialAuthRequest): Single<Response<AuthResponse>>

    /**
     * Unlike the Facebook and Google calls, Apple sign-in also sends a bundle header beside the
     * request body.
     */
    @POST("admin-api/v1/user/auth/apple")
    fun authWithApple(
        @Body
        authRequest: SocialAuthRequest,

        @Header("bundle")
        bundle: String
    ): Single<Response<AuthResponse>>

    @GET("admin-api/v1/user")
    fun getSSOAccount(): Single<Response<SSOUser>>

    /**
     * The only suspend call here: it returns the Response directly instead of a Single, and its
     * path starts with v3 rather than admin-api.
     */
    @PUT("v3/fcm/token")
    suspend fun refreshFCMToken(
        @Body fcmToken: FcmToken
    ): Response<ResponseBody>

    @POST("admin-api/v1/user/analytics/set-client-config")
    fun setAnalyticsClientConfig(@Body config: AnalyticsClientConfig): Single<Response<ResponseBody>>
}
