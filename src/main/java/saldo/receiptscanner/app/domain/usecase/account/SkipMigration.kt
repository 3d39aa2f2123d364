/*
 * Records on the account repository that the user skipped the SSO migration, doing the write on
 * the IO dispatcher while the caller suspends.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.AccountRepository

class SkipMigration @Inject constructor(
    private val accountRepository: AccountRepository
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        accountRepository.skippedMigrationToSSO = true
    }
}
