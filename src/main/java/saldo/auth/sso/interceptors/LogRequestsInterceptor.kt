/*
 * An OkHttp interceptor that hands each call to an HttpLoggingInterceptor whose output goes to
 * AuthModuleCore.logInfo. Release builds log only request and response lines, and other
 * environments log full bodies.
 */
package saldo.auth.sso.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import saldo.auth.AuthModuleCore
import saldo.auth.gateway.Environment

@Deprecated(message = "Use SaldoCommon")
class LogRequestsInterceptor : Interceptor {

  private val logger: (String) -> Unit = { message ->
    AuthModuleCore.logInfo(message)
  }

  /**
   * The delegate is built lazily, so the environment is read on the first intercepted call, and
   * that level then stays fixed for this instance.
   */
  private val delegate: HttpLoggingInterceptor by lazy {
    HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { logger(it) }).apply {
      level =
        if (AuthModuleCore.environment == Environment.Release) {
          HttpLoggingInterceptor.Level.BASIC
        } else {
          HttpLoggingInterceptor.Level.BODY
        }
    }
  }

  override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
