/*
 * Holds the module's shared OkHttp clients. A base client with configurable timeouts and the
 * Accept-Language interceptor is built lazily, and a default client derived from it adds the
 * caller-supplied builder hook, common headers, token handling, an authenticator and request
 * logging. httpClientConfig must run before either client is first read, because both are built
 * once and later changes to timeouts or the hook are not applied.
 */
package saldo.auth.sso

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import saldo.auth.sso.interceptors.AcceptLanguageInterceptor
import saldo.auth.sso.interceptors.CommonHeadersInterceptor
import saldo.auth.sso.interceptors.LogRequestsInterceptor

object OkHttpClientFactory {

    /**
     * Timeouts are in seconds: 10 unless manifest meta-data read by httpClientConfig overrides
     * them.
     */
    private var connectTimeout: Long = 10L

    private var readTimeout: Long = 10L

    private var writeTimeout: Long = 10L

    private var defaultOkHttpConfig: (OkHttpClient.Builder) -> Unit = {}

    private val okHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .addInterceptor(AcceptLanguageInterceptor())
            .build()
    }

    /**
     * newBuilder shares the base client's connection pool and dispatcher; the hook runs before the
     * module's own interceptors are added, so interceptors it adds run ahead of them.
     */
    private val defaultOkHttpClient by lazy {
        val builder = okHttpClient.newBuilder()
        defaultOkHttpConfig(builder)
        builder.addInterceptor(CommonHeadersInterceptor())
            .addInterceptor(TokenInterceptor())
            .authenticator(TokenAuthenticator())
            .addInterceptor(LogRequestsInterceptor())
            .build()
    }

    fun getHttpClient() = defaultOkHttpClient

    /**
     * Returns a fresh builder from the base client, without the header, token and logging setup of
     * getHttpClient.
     */
    fun getHttpClientBuilder() = okHttpClient.newBuilder()

    internal fun httpClientConfig(app: Application, okHttpConfig: (OkHttpClient.Builder) -> Unit) {
        // Reads an integer meta-data value, failing when the key holds no number
        fun Bundle.getValueAsLong(key: String): Long {
            // -1 marks both a missing key and a non-int value, so a timeout of -1 is also
            // rejected; e.g. a value of 30 becomes 30L seconds.
            return getInt(key, -1).apply {
                if (this == -1) {
                    throw RuntimeException("The key $key must be an number")
                }
            }.toLong()
        }

        val pm = app.packageManager
        // Android 13 replaced the int-flag overload with ApplicationInfoFlags.
        val appInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getApplicationInfo(
                app.packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            pm.getApplicationInfo(
                app.packageName,
                PackageManager.GET_META_DATA
            )
        }
        // An app with no meta-data gets an empty bundle, leaving all three defaults in place.
        val bundle = appInfo.metaData ?: Bundle()
        if (bundle.containsKey("saldo.core.gateway.connectTimeout")) {
            connectTimeout = bundle.getValueAsLong("saldo.core.gateway.connectTimeout")
        }
        if (bundle.containsKey("saldo.core.gateway.readTimeout")) {
            readTimeout = bundle.getValueAsLong("saldo.core.gateway.readTimeout")
        }
        if (bundle.containsKey("saldo.core.gateway.writeTimeout")) {
            writeTimeout = bundle.getValueAsLong("saldo.core.gateway.writeTimeout")
        }
        defaultOkHttpConfig = okHttpConfig
    }
}
