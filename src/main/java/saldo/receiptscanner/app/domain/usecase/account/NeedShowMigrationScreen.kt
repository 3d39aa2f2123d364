/*
 * Returns true only when SSO migration is needed and the user has not skipped it, reading both
 * repository flags on the IO dispatcher.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.AccountRepository

class NeedShowMigrationScreen @Inject constructor(
    private val accountRepository: AccountRepository
) {
    suspend operator fun invoke(): Boolean = withContext(Dispatchers.IO) {
        accountRepository.needMigrationToSSO && !accountRepository.skippedMigrationToSSO
    }
}
