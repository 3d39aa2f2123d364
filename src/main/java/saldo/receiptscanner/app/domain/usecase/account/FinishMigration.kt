/*
 * Marks the SSO migration as finished by clearing the repository's needMigrationToSSO flag on the
 * IO dispatcher.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import saldo.receiptscanner.app.domain.interfaces.AccountRepository

class FinishMigration @Inject constructor(
    private val accountRepository: AccountRepository,
) {

    /**
     * Suspends until the flag write completes and returns Unit.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        accountRepository.needMigrationToSSO = false
    }
}
