/*
 * Stores the chosen currency on the account repository, switching to the IO dispatcher so the
 * write stays off the caller's thread.
 */
package saldo.receiptscanner.app.domain.usecase.account

import com.braterel.core.analytics.AnalyticsCore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.utils.entities.Currency

class UpdateCurrency @Inject constructor(
    private val accountRepository: AccountRepository,
    private val analyticsCore: AnalyticsCore,
) {
    /**
     * The caller suspends until the assignment finishes, and the call yields only Unit.
     */
    suspend operator fun invoke(currency: Currency) = withContext(Dispatchers.IO) {
        accountRepository.currency = currency
    }
}
