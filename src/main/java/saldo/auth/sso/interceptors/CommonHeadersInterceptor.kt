/*
 * An OkHttp interceptor that stamps each outgoing request with fixed client headers. The values
 * are JSON accept, the android platform, the default locale, and the app source, version, OS
 * version and bundle read from AuthModuleCore.
 */
package saldo.auth.sso.interceptors

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import saldo.auth.AuthModuleCore

//appVersionName,osVersion,platform,locale
@Deprecated(message = "Use SaldoCommon")
class CommonHeadersInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    with(chain.request().newBuilder()) {
      addHeader("accept", "application/json")
      addHeader("platform", "android")
      // Locale.toString gives the underscore form, such as en_US, not the hyphenated language tag
      // that AcceptLanguageInterceptor sends.
      addHeader("locale", Locale.getDefault().toString())
      addHeader("appSource", AuthModuleCore.appSource)
      addHeader("appVersionName", AuthModuleCore.appVersion)
      addHeader("osVersion", AuthModuleCore.osVersion)
      // The advertisingId header is left out entirely when no ID is set, rather than sent empty.
      AuthModuleCore.advertisingId?.let {
        addHeader("advertisingId", it)
      }
      addHeader("bundle", AuthModuleCore.appBundle)

      return chain.proceed(build())
    }
  }
}
