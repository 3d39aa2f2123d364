package saldo.auth

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import saldo.auth.data.StorageFactory
import saldo.auth.gateway.Environment
import saldo.auth.modules.AuthModule
import saldo.auth.sso.entities.auth.AuthResult
import saldo.stubserver.StubServer
import saldo.stubserver.StubStore
import java.io.File
import java.net.UnknownHostException

/**
 * Starts the stand-in server once per test JVM, points saldo.server at it and runs initAuthModule once, as the
 * app does once per process (the module keeps process-wide singletons). `offline` cuts the module's network.
 */
object AuthTestEnv {
    @Volatile var offline = false
    private val http = OkHttpClient()

    val server: StubServer by lazy {
        StubServer().start().also { System.setProperty("saldo.server", it.url) }
    }

    private val initialized by lazy {
        server
        initAuthModule(ApplicationProvider.getApplicationContext<Application>()) {
            ids {
                appSource = "RECEIPT_SCANNER"
                businessDomain = "receipts"
                appBundle = "saldo.receiptscanner.app"
                entitlements = listOf("premium")
                appVersion = "1.0"
                reference = "test"
            }
            system {
                mainActivityClass = Activity::class.java
                environment = Environment.Debug
                okHttpConfig = {
                    addInterceptor { chain ->
                        if (offline) throw UnknownHostException("offline (test)")
                        chain.proceed(chain.request())
                    }
                }
            }
        }
        true
    }

    fun init() {
        check(initialized)
        offline = false
    }

    fun <T> Single<T>.await(): T = subscribeOn(Schedulers.io()).blockingGet()

    /** The code the stand-in server wrote for this e-mail, read as a person would read it. */
    fun codeFor(email: String): String =
        File(StubStore.outputDir, "codes.txt").readLines().last { it.startsWith("$email ") }.substringAfter(' ')

    fun signIn(email: String): AuthResult {
        init()
        AuthModule.instance.requestConfirmationCode(email).await()
        return AuthModule.instance.authWithConfirmationCode(codeFor(email).toLong()).await()
    }

    val accessToken: String? get() = StorageFactory.localStorage.getString("sso_access_token", null)

    /** POSTs to a stand-in server route (control routes and realtime publishing). */
    fun post(path: String, body: String = "{}", token: String? = null): Int {
        val request = Request.Builder().url(server.url + path).post(body.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("token", it) }
        return http.newCall(request.build()).execute().use { it.code }
    }
}
