/*
 * Resolves the current account state as a Single by first asking the auth module whether sign-in
 * is needed and, if not, fetching the account from the server and mapping its HTTP status to an
 * AccountState. Every branch also writes a profile into the account repository: the response body
 * on 2xx or 404, otherwise null. So after the Single succeeds, the repository holds the profile
 * that matches the returned state. 2xx picks MIGRATION, SYNCHRONIZATION or AUTHORIZED, 404
 * registers a new account, and any other status yields UNAUTHORIZED.
 */
package saldo.receiptscanner.app.domain.usecase.auth

import io.reactivex.Single
import javax.inject.Inject
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.data.entities.auth.AccountState
import saldo.receiptscanner.app.data.network.api.AccountService
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.receiptscanner.app.domain.usecase.account.HasLocalData
import saldo.utils.extensions.blockingGetOrNull

class GetAuthState @Inject constructor(
    private val accountRepository: AccountRepository,
    private val accountService: AccountService,
    private val authModule: AuthModule,
    private val getRegisterSource: GetRegisterSource,
    private val hasLocalData: HasLocalData
) {

    operator fun invoke(): Single<AccountState> {
        return Single
            .fromCallable {
                // A null auth state counts as not needing auth, so the server is still queried.
                authModule.authState.let { it != null && it.needAuth }
            }.flatMap { need ->
                if (need) {
                    Single.fromCallable {
                        // Clearing the stored profile keeps a previous user's profile from
                        // outliving the sign-out.
                        accountRepository.profile = null
                        return@fromCallable AccountState.UNAUTHORIZED
                    }
                } else {
                    accountService.getAccount().map { response ->
                        return@map when (response.code()) {
                            in 200..299 -> {
                                // A 2xx body may still be null; that null is stored as the profile
                                // and then fails only the migration check, so it can still end as
                                // SYNCHRONIZATION or AUTHORIZED.
                                response.body()
                                    .also {
                                        accountRepository.profile = it
                                    }.let {
                                        return@let if (it != null && it.isNeedMigration) {
                                            AccountState.MIGRATION
                                        } else if (hasLocalData.invoke() && accountRepository.needMigrationToSSO) {
                                            AccountState.SYNCHRONIZATION
                                        } else {
                                            AccountState.AUTHORIZED
                                        }
                                    }
                            }
                            // No account exists yet, so one is registered, blocking inside the
                            // map. A failed or empty registration stores a null profile and
                            // yields UNAUTHORIZED.
                            404 -> {
                                val registerSource = getRegisterSource()
                                accountService.registerAccount(registerSource)
                                    .blockingGetOrNull()
                                    ?.body()
                                    .also {
                                        accountRepository.profile = it
                                    }.let {
                                        return@let if (it == null) {
                                            AccountState.UNAUTHORIZED
                                        } else if (it.isNeedMigration) {
                                            AccountState.MIGRATION
                                        } else if (hasLocalData.invoke() && accountRepository.needMigrationToSSO) {
                                            AccountState.SYNCHRONIZATION
                                        } else {
                                            // NEW is reached only when registration returned a
                                            // profile that needs no migration or synchronization.
                                            AccountState.NEW
                                        }
                                    }
                            }
                            // 401 gives the same result as the default branch below.
                            401 -> {
                                accountRepository.profile = null
                                AccountState.UNAUTHORIZED
                            }
                            else -> {
                                accountRepository.profile = null
                                AccountState.UNAUTHORIZED
                            }
                        }
                    }
                }
            }
    }

}
