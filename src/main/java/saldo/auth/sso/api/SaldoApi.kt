/*
 * Wraps Retrofit responses, as RxJava streams or suspend calls, so callers get the body or plain
 * completion on success and a Saldo exception on failure. Every path runs the response through
 * intercept or interceptUnit, then maps any error through errorIntercept. The Rx variants
 * subscribe on the IO scheduler.
 */
package saldo.auth.sso.api

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import retrofit2.Response
import saldo.auth.sso.getThrowable
import saldo.auth.sso.entities.error.SaldoApiException
import saldo.auth.sso.entities.error.SaldoException
import saldo.auth.sso.entities.error.SaldoNoInternetException

@Deprecated(message = "Use SaldoCommon")
open class SaldoApi {
  protected fun <T> Single<Response<T>>.wrap(): Single<T> {
    return map { intercept(it) }
        .onErrorResumeNext { Single.error(errorIntercept(it)) }
        .subscribeOn(Schedulers.io())
  }

  protected fun Single<Response<Void>>.wrap(): Completable {
    return flatMapCompletable {
      interceptUnit(it)
      Completable.complete()
    }
        .onErrorResumeNext { Completable.error(errorIntercept(it)) }
        .subscribeOn(Schedulers.io())
  }

  private fun <T> intercept(response: Response<T>): T {
    // getThrowable turns a non-2xx response into an exception, which errorIntercept then maps like
    // any other error.
    if (!response.isSuccessful) throw response.getThrowable()
    return if (response.body() != null) {
      response.body()!!
    } else {
      // A successful response with no body, such as 204, fails here and reaches callers as a
      // SaldoException.
      throw NullPointerException("Response is null")
    }
  }

  private fun interceptUnit(response: Response<Void>) {
    if (!response.isSuccessful) throw response.getThrowable()
  }

  private fun errorIntercept(e: Throwable): Throwable {
    // A SaldoApiException passes through unchanged, a failed host lookup becomes
    // SaldoNoInternetException, and anything else, including the NullPointerException above, is
    // wrapped as SaldoException.
    return when (e) {
      is SaldoApiException -> e
      is UnknownHostException -> SaldoNoInternetException(e.localizedMessage, e)
      else -> SaldoException(e.localizedMessage, e)
    }
  }

  protected suspend fun <T> (suspend () -> Response<T>).wrap(): T = try {
    intercept(this())
  } catch (t: Throwable) {
    throw errorIntercept(t)
  }

  protected suspend fun (suspend () -> Response<Void>).wrapUnit() = try {
    interceptUnit(this())
  } catch (t: Throwable) {
    throw errorIntercept(t)
  }

  /**
   * The same wrappers called with the call as their argument, as the app's APIs write them.
   */
  @JvmName("wrapCall")
  protected suspend fun <T> wrap(call: suspend () -> Response<T>): T = call.wrap()

  /**
   * These JvmName annotations keep the overloads from clashing on the JVM with the extension
   * versions, whose erased signatures are the same.
   */
  @JvmName("wrapUnitCall")
  protected suspend fun wrapUnit(call: suspend () -> Response<Void>) = call.wrapUnit()

  @JvmName("wrapSingle")
  protected fun <T> wrap(call: Single<Response<T>>): Single<T> = call.wrap()

  @JvmName("wrapCompletable")
  protected fun wrap(call: Single<Response<Void>>): Completable = call.wrap()
}
