/*
 * Answers the default-auth-on-sign-out question with true on every call.
 */
package saldo.receiptscanner.app.domain.usecase.auth

import javax.inject.Inject

import saldo.receiptscanner.app.data.db.LocalStorageRS

class IsUserWithDefaultAuthOnSignOut @Inject constructor(
    private val localStorageRS: LocalStorageRS
) {

    operator fun invoke(): Boolean {
        return true
    }

}
