/*
 * Wraps an ErrorDto and provides one shared fallback instance.
 */
package saldo.auth.sso.entities.error

@Deprecated("")
internal data class ErrorResponse(
    val response: ErrorDto,
) {
    companion object {

        /**
         * Fallback holds code UNKNOWN, serverTime 0 and one message.
         */
        val UNKNOWN_ERROR = ErrorResponse(
            response = ErrorDto(code = "UNKNOWN", serverTime = 0, errors = listOf(ErrorMessage("Unknown error")))
        )
    }
}
