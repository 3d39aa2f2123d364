/*
 * Maps the account repository's stored theme constant to a lowercase label, reading it on the IO
 * dispatcher.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.AccountRepository

class GetThemeName @Inject constructor(
    private val accountRepository: AccountRepository
) {
    suspend operator fun invoke(): String = withContext(Dispatchers.IO) {
        // Any value other than the three known constants yields "unknown" instead of failing.
        when (accountRepository.theme) {
            AccountRepository.THEME_SYSTEM_DEFAULT -> "system_default"
            AccountRepository.THEME_DARK -> "dark"
            AccountRepository.THEME_LIGHT -> "light"
            else -> "unknown"
        }
    }
}
