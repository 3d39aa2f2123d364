/*
 * Loads accounting entities only when the current auth session is something other than LOCAL, and
 * reports the result as a Boolean. A skipped run also returns true, so callers can't tell a skip
 * from a success.
 */
package saldo.auth.usecases.sso

import io.reactivex.Single
import saldo.auth.AuthModuleCore
import saldo.auth.entities.AuthSession
import saldo.auth.modules.AccountingEntitiesModule
import saldo.auth.modules.AuthModule

/**
 * Fetch Accounting Entities
 */
object FetchAccountingEntities {

    private val accountingEntitiesModule: AccountingEntitiesModule by lazy { AccountingEntitiesModule.instance }

    operator fun invoke(): Single<Boolean> {

        // A null authState or authSession falls back to LOCAL, because ?: binds tighter than !=,
        // so both cases take the skip branch.
        return if (AuthModule.instance.authState?.authSession ?: AuthSession.LOCAL != AuthSession.LOCAL) {

            accountingEntitiesModule.loadAccountingEntities()
                .map { true }
                .onErrorReturn {

                    AuthModuleCore.logError(it, "Unable to FetchAccountingEntities.")

                    // A load error is logged and becomes false instead of failing the Single.
                    false
                }

        } else {

            AuthModuleCore.logInfo("FetchAccountingEntities. User not authorized. Skip")

            Single.just(true)
        }
    }
}
