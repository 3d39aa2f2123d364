/*
 * Turns a failed Retrofit response into a typed SaldoApiException. getThrowable reads the error
 * body once, logs it, tries three JSON error shapes to pick a message, and maps the HTTP status to
 * an exception subclass; the throwable property is a shorthand for the same call.
 */
package saldo.auth.sso

import com.google.gson.reflect.TypeToken

import retrofit2.Response

import saldo.auth.AuthModuleCore
import saldo.auth.sso.entities.error.ErrorResponse
import saldo.auth.sso.entities.error.OldRSErrorResponse
import saldo.auth.sso.entities.error.SaldoApiConflictException
import saldo.auth.sso.entities.error.SaldoApiErrorDto
import saldo.auth.sso.entities.error.SaldoApiException
import saldo.auth.sso.entities.error.SaldoApiForbiddenException
import saldo.auth.sso.entities.error.SaldoApiGoneException
import saldo.auth.sso.entities.error.SaldoApiInternalErrorException
import saldo.auth.sso.entities.error.SaldoApiNotFoundException
import saldo.auth.sso.entities.error.SaldoApiUnauthorizedException

import timber.log.Timber

@Deprecated("Use SaldoCommon")
fun Response<*>.getThrowable(): SaldoApiException {
    // Accepts the body only if Gson parses it and its response field is non-null; any failure is
    // reported to AuthModuleCore.handleError and yields null.
    fun String.asErrorResponse(): ErrorResponse? {
        return try {
            AuthModuleCore.gson.fromJson(this, ErrorResponse::class.java)
                .also { requireNotNull(it.response) }
        } catch (throwable: Throwable) {
            val t = RuntimeException("parseAsErrorResponse failed", throwable)
            AuthModuleCore.handleError(t)
            null
        }
    }

    fun String.asOldRSErrorResponse(): List<OldRSErrorResponse>? {
        return try {
            // A TypeToken keeps the list's element type for Gson; an empty list fails the
            // firstOrNull check and counts as no match.
            val itemType = object : TypeToken<ArrayList<OldRSErrorResponse?>?>() {}.type
            AuthModuleCore.gson.fromJson<List<OldRSErrorResponse>>(this, itemType)
                .also { requireNotNull(it.firstOrNull()) }
        } catch (throwable: Throwable) {
            val t = RuntimeException("parseAsErrorResponse failed", throwable)
            AuthModuleCore.handleError(t)
            null
        }
    }

    fun String.asSaldoApiErrorDto(): SaldoApiErrorDto? {
        return try {
            AuthModuleCore.gson.fromJson(this, SaldoApiErrorDto::class.java).also { requireNotNull(it.error) }
        } catch (throwable: Throwable) {
            val t = RuntimeException("String.asSaldoApiErrorDto() failed", throwable)
            AuthModuleCore.handleError(t)
            null
        }
    }

    val url = raw().request.url.toString()
    val code = code()
    // An OkHttp body can be read only once, so it is kept as a string and reused for the log line
    // and every parse attempt.
    val errorBody: String? = errorBody()?.string()
    Timber.w("Response from $url failed with code $code and body $errorBody")
    val errRs = errorBody?.asErrorResponse()
    val oldErrRs = errorBody?.asOldRSErrorResponse()
    // The newer envelope wins over the old list format, and the plain error field is tried only
    // when neither matched; e.g. a body [{"description":"x"}] fails the object parse, matches the
    // list and gives message x.
    val message: String = when {
        errRs != null -> {
            errRs.response.errors.firstOrNull()?.message ?: "Unknown error"
        }
        oldErrRs != null -> {
            oldErrRs.firstOrNull()?.description ?: "Unknown error"
        }
        errorBody != null -> errorBody.asSaldoApiErrorDto()?.error ?: "Unknown error"
        else -> "Unknown error"
    }
    // Unlisted codes, such as 400 or 502, fall back to the base SaldoApiException carrying the
    // numeric code.
    val throwable: SaldoApiException = when (code) {
        401 -> SaldoApiUnauthorizedException(message)
        410 -> SaldoApiGoneException(message)
        403 -> SaldoApiForbiddenException(message)
        404 -> SaldoApiNotFoundException(message)
        409 -> SaldoApiConflictException(message)
        500 -> SaldoApiInternalErrorException(message)
        else -> SaldoApiException(code, message)
    }
    return throwable
}

/**
 * The typed exception for a failed response (see getThrowable).
 */
@Deprecated("Use SaldoCommon")
@get:JvmName("throwableOf")
val Response<*>.throwable: SaldoApiException
    get() = getThrowable()
