/*
 * Action strings for broadcasts on login errors and received OTP codes.
 */
package saldo.receiptscanner.app.ui

object BroadcastActions {
    const val LOGIN_ERROR = "BroadcastActions.LOGIN_ERROR"
    const val OTP_CODE_RECEIVED = "BroadcastActions.OTP_CODE_RECEIVED"
}
