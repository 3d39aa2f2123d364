/*
 * An OkHttp interceptor that adds an accept-language header to every request. The header lists the
 * device's adjusted default locales in order, and each locale after the first gets a descending
 * quality weight.
 */
package saldo.auth.sso.interceptors

import androidx.core.os.LocaleListCompat
import okhttp3.Interceptor
import okhttp3.Response

@Deprecated(message = "Use SaldoCommon")
internal class AcceptLanguageInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val builder = chain.request().newBuilder()
    return chain.proceed(builder.addHeader(ACCEPT_LANGUAGE_HEADER_NAME, getAcceptLanguage()).build())
  }

  private fun getAcceptLanguage(): String {

    // The adjusted default list puts the current default locale first, so it becomes the header's
    // unweighted entry.
    val localeListCompat: LocaleListCompat = LocaleListCompat.getAdjustedDefault()

    // The range includes size(), and mapNotNull drops any index that yields null, so only real
    // locales reach the header.
    val localeList = (0..localeListCompat.size()).mapNotNull {
        localeListCompat[it]
      }

    // Each further locale gets a quality weight lowered by 0.1
    return localeList.map { it.toLanguageTag() }.reduceIndexed { index, acc, locale ->
        acc + "," + locale + ";q=" + (1.0 - (index.toDouble() / 10))
      }
  }

  private companion object {
    const val ACCEPT_LANGUAGE_HEADER_NAME: String = "accept-language"
  }
}
