/*
 * Reads the theme value held by the account repository as an Int, switching to the IO dispatcher
 * so the read stays off the calling thread.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import saldo.receiptscanner.app.domain.interfaces.AccountRepository

class GetTheme @Inject constructor(
    private val accountRepository: AccountRepository,
) {
    suspend operator fun invoke(): Int = withContext(Dispatchers.IO) {
        accountRepository.theme
    }
}
