/*
 * A singleton that handles SSO sign-in. Each auth method builds a request with the device name,
 * device uid and reference, sends it through ApiSsoService, and passes the response to
 * handleAuthResponse. On a 2xx response with a body, that method saves the tokens, session kind,
 * user JSON and user id to LocalStorage, runs the module auth flow, then calls
 * sendCurrentFCMToken. For the email flow, requestConfirmationCode stores the email and request
 * time, and a later successful auth clears both. signOut removes every stored SSO key, and the
 * auth state is read from AuthModuleCore's shared maps under "auth_state_value".
 */
package saldo.auth.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import saldo.auth.AuthModuleCore
import saldo.auth.data.LocalStorage
import saldo.auth.entities.AuthSession
import saldo.auth.entities.AuthState
import saldo.auth.gateway.GatewayConfig
import saldo.auth.sso.ApiSsoService
import saldo.auth.sso.OkHttpClientFactory
import saldo.auth.sso.SsoServicesFactory
import saldo.auth.sso.entities.SSOUser
import saldo.auth.sso.entities.auth.AuthResponse
import saldo.auth.sso.entities.auth.AuthResult
import saldo.auth.sso.entities.auth.EmailAuthRequest
import saldo.auth.sso.entities.auth.OtpConfirmationRequest
import saldo.auth.sso.entities.auth.SocialAuthRequest
import saldo.auth.sso.interceptors.RefreshTokenHandler
import saldo.auth.sso.throwable
import saldo.auth.usecases.UpdateModulesLiveData
import saldo.auth.usecases.sso.GetDeviceName
import saldo.auth.usecases.sso.GetDeviceUid
import saldo.auth.usecases.sso.GetReference
import saldo.auth.usecases.sso.UpdateModulesState
import saldo.auth.data.StorageFactory
import timber.log.Timber

@Deprecated("Use SaldoCommon")
class AuthModule private constructor() {
    companion object {
        /**
         * Created eagerly with the class; the private constructor makes this the only instance.
         */
        val instance = AuthModule()
    }

    /**
     * Lazy, so the factories are read on first use rather than when the singleton is built.
     */
    private val apiSsoService: ApiSsoService by lazy { SsoServicesFactory.apiSsoService }
    private val localStorage: LocalStorage by lazy { StorageFactory.localStorage }

    private val refreshTokenHandler: RefreshTokenHandler by lazy { RefreshTokenHandler() }

    fun getAuthStateLiveData(): LiveData<AuthState> {
        // The first call creates the LiveData and registers it in the shared map, so every later
        // call returns that same object.
        @Suppress("UNCHECKED_CAST")
        var data = AuthModuleCore.liveDatas["auth_state_value"] as MutableLiveData<AuthState>?
        if (data == null) {
            data = MutableLiveData<AuthState>()
            AuthModuleCore.liveDatas["auth_state_value"] = data
        }
        return data
    }

    /**
     * Null when nothing is stored under the key; a value of another type there would throw
     * ClassCastException from the cast.
     */
    val authState: AuthState? get() = AuthModuleCore.values["auth_state_value"] as AuthState?

    fun authWithConfirmationCode(code: Long): Single<AuthResult> {
        val authRequest = OtpConfirmationRequest(
            device = GetDeviceName.invoke(),
            deviceUid = GetDeviceUid.invoke(),
            ref = GetReference.invoke(),
            code = code
        )

        // A confirmed one-time code is recorded as an EMAIL session, the same kind as the email
        // login that requested it.
        return handleAuthResponse(apiSsoService.applyConfirmationCode(authRequest), AuthSession.EMAIL)
    }

    fun authWithFacebook(token: String): Single<AuthResult> {
        val authRequest = SocialAuthRequest(
            device = GetDeviceName.invoke(),
            deviceUid = GetDeviceUid.invoke(),
            ref = GetReference.invoke(),
            token = token
        )

        return handleAuthResponse(apiSsoService.authWithFacebook(authRequest), AuthSession.FACEBOOK)
    }

    fun authWithGoogle(token: String): Single<AuthResult> {
        val authRequest = SocialAuthRequest(
            device = GetDeviceName.invoke(),
            deviceUid = GetDeviceUid.invoke(),
            ref = GetReference.invoke(),
            token = token
        )

        return handleAuthResponse(apiSsoService.authWithGoogle(authRequest), AuthSession.GOOGLE)
    }

    fun authWithApple(token: String, bundle: String): Single<AuthResult> {
        val authRequest = SocialAuthRequest(
            device = GetDeviceName.invoke(),
            deviceUid = GetDeviceUid.invoke(),
            ref = GetReference.invoke(),
            token = token
        )

        // The Apple call alone also passes the bundle as a separate argument alongside the
        // request.
        return handleAuthResponse(apiSsoService.authWithApple(authRequest, bundle), AuthSession.APPLE)
    }

    fun requestConfirmationCode(email: String): Single<AuthResult> {
        val emailAuthRequest = EmailAuthRequest(email = email)

        // Only an HTTP response reaches this map; a network failure surfaces as an error of the
        // Single, not as AuthResult.Error.
        return apiSsoService.requestConfirmationCode(emailAuthRequest)
            .map { response ->
                if (response.isSuccessful) {
                    localStorage.putString("sso_auth_email", email)
                    // Stored as epoch milliseconds; it is removed again by a successful auth or by
                    // signOut.
                    localStorage.putLong("sso_confirm_code_request_time", DateTime.now().millis)
                    AuthResult.Success
                } else {
                    AuthResult.Error(response.throwable.localizedMessage ?: "Unknown error")
                }
            }
    }

    fun setAuthorizationResponse(authResponse: AuthResponse, authSession: AuthSession): Single<AuthResult> {
        // Response.success reports code 200, so a response obtained elsewhere goes through the
        // same storage and state-update path as a live call.
        val response = Single.fromCallable { Response.success(authResponse) }
        return handleAuthResponse(response, authSession)
    }

    fun signOut() {
        localStorage.clearEntry("sso_confirm_code_request_time")
        localStorage.clearEntry("sso_access_token")
        localStorage.clearEntry("sso_refresh_token")
        localStorage.clearEntry("sso_auth_email")
        localStorage.clearEntry("sso_user")
        localStorage.clearEntry("sso_user_id")
        localStorage.clearEntry("sso_auth_session")

        // Runs after the keys are cleared, so the refreshed LiveData reflects the signed-out
        // storage.
        UpdateModulesLiveData.updateAuthState()
        UpdateModulesLiveData.updateCommonState()
        SupportModule.getInstance().logoutAndLoginAsAnonymous()
    }

    fun <T> createGatewayCloudService(
        clazz: Class<T>,
        retrofitConfig: (Retrofit.Builder) -> Unit = { }
    ): T {
        val builder = Retrofit.Builder()
            .baseUrl(GatewayConfig.gatewayUrl)
            .client(OkHttpClientFactory.getHttpClient())

        // Runs after the base URL and client are set, so the callback can replace them; converter
        // factories it adds are consulted before the Gson one added below.
        retrofitConfig(builder)

        return builder
            .addConverterFactory(GsonConverterFactory.create(AuthModuleCore.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(clazz)
    }

    private fun handleAuthResponse(response: Single<Response<AuthResponse>>, authSession: AuthSession) =
        response.map {
            // Only a 2xx response with a body is stored. A 2xx without a body, such as 204, is
            // logged and becomes Error. Any 4xx becomes Unauthorized without logging. Other codes,
            // for example 302 or 503, are logged and become Error.
            if (it.code() in 200..299) {
                it.body()?.let { authResponse ->
                    localStorage.putString("sso_access_token", authResponse.jwt.accessToken)
                    localStorage.putString("sso_refresh_token", authResponse.jwt.refreshToken)
                    localStorage.putString("sso_auth_session", authSession.name)
                    val storage = localStorage
                    val user = authResponse.user
                    // Store the user as JSON in the shared preferences
                    try {
                        // The user goes straight into prefs as JSON with a synchronous commit. If
                        // this fails, it is only logged, and the tokens already saved above
                        // remain.
                        val json = Json.encodeToString(user)
                        val editor = storage.prefs.edit()
                        editor.putString("sso_user", json)
                        editor.commit()
                    } catch (e: Exception) {
                        Timber.e("putObject error: $e")
                    }
                    localStorage.putLong("sso_user_id", authResponse.user.id)
                    // The confirmation step is finished, so the pending email and its request time
                    // are dropped.
                    localStorage.clearEntry("sso_auth_email")
                    localStorage.clearEntry("sso_confirm_code_request_time")
                    // Optional hook; it is skipped when no handler is set.
                    AuthModuleCore.ssoUserHandler?.invoke(authResponse.user)
                    AuthResult.Success
                } ?: run {
                    val exp = it.throwable
                    AuthModuleCore.logError(exp, "Error: ${exp.localizedMessage}")
                    AuthResult.Error(exp.localizedMessage ?: "Unknown error")
                }
            } else if (it.code() in 400..499) {
                AuthResult.Unauthorized(it.throwable.localizedMessage ?: "Unknown error")
            } else {
                val exp = it.throwable
                AuthModuleCore.logError(exp, "Error: ${exp.localizedMessage}")
                AuthResult.Error(exp.localizedMessage ?: "Unknown error")
            }
        }.flatMap { authResult ->
            if (authResult is AuthResult.Success) {
                // A success waits for authFlow; if authFlow fails, the whole Single fails even
                // though the tokens are already saved.
                UpdateModulesState.authFlow()
                    .map { authResult }
            } else {
                Single.just(authResult)
            }
        }.map { authResult ->
            if (authResult is AuthResult.Success) {
                // Reached only after authFlow completes, so a failed flow means this call is never
                // made.
                AuthModuleCore.sendCurrentFCMToken()
            }
            authResult
        }

    fun getSSOUserProfile(): Single<SSOUser> = Single.fromCallable {
        // With no stored user or unparseable JSON, the callable returns null, which RxJava 2 turns
        // into an error instead of an empty result.
        localStorage.prefs.getString("sso_user", null)?.let {
            try {
                Json.decodeFromString<SSOUser>(it)
            } catch (e: Exception) {
                Timber.e("getObject error: $e")
                null
            }
        }
    }

    fun getSSOUserId(): Long {
        // Returns -1 when no id is stored, for example before any login or after signOut.
        return localStorage.getLong("sso_user_id", -1L)
    }

}
