package saldo.receiptscanner.app.ui.auth

import android.text.TextUtils

/**
 * Exactly six digits: "123456" passes, while "12345" or "12345a" do not.
 */
fun CharSequence.isConfirmationCode(): Boolean =
    length == 6 && TextUtils.isDigitsOnly(this)
