/*
 * Exposes the account repository's change notifications as LiveData that callers can observe.
 */
package saldo.receiptscanner.app.domain.usecase.account

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import saldo.receiptscanner.app.domain.interfaces.AccountRepository

class GetAccountChanges @Inject constructor(
    private val accountRepository: AccountRepository,
) {
    /**
     * Returns whatever the repository's changes property yields. Its type is mutable, so callers
     * can also set values on it.
     */
    operator fun invoke(): MutableLiveData<AccountRepository.Change> {
        return accountRepository.changes
    }
}
