/*
 * Runs when the returned Single is subscribed: it signs out, deletes all local data and clears
 * sync storage, in that order, then emits true. An exception in any step fails the Single and
 * skips the steps after it.
 */
package saldo.receiptscanner.app.domain.usecase.auth

import io.reactivex.Single

import javax.inject.Inject

import saldo.auth.modules.AuthModule
import saldo.auth.sync.SyncStorage
import saldo.receiptscanner.app.domain.usecase.account.DeleteAllLocalData

class SignOut @Inject constructor(
    private val deleteAllLocalData: DeleteAllLocalData,
    private val syncStorage: SyncStorage,
    private val authModule: AuthModule
) {

    operator fun invoke(): Single<Boolean> = Single.fromCallable {
        authModule.signOut()
        deleteAllLocalData()
        syncStorage.clear()
        true
    }
}
