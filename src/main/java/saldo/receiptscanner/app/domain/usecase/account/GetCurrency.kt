/*
 * Reads the account's stored currency from the repository on the IO dispatcher, so the property
 * read stays off the calling thread.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.utils.entities.Currency

class GetCurrency @Inject constructor(
    private val accountRepository: AccountRepository,
) {

    suspend operator fun invoke(): Currency = withContext(Dispatchers.IO) {
        accountRepository.currency
    }
}
