/*
 * Reads on the IO dispatcher whether the account repository flags that migration to SSO is needed,
 * and returns that flag unchanged.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.AccountRepository

class NeedMigration @Inject constructor(
    private val accountRepository: AccountRepository
) {
    suspend operator fun invoke(): Boolean = withContext(Dispatchers.IO) {
        accountRepository.needMigrationToSSO
    }
}
