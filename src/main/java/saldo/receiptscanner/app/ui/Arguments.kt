/*
 * Holds argument key constants; OTP_CODE is the key for a passed code.
 */
package saldo.receiptscanner.app.ui

object Arguments {
    const val OTP_CODE = "code"
}
