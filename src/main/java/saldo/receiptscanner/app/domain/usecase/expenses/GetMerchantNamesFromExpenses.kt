/*
 * Reads merchant names with an Int count for each from the repository, with the call moved onto
 * Dispatchers.IO, off the caller's thread.
 */
package saldo.receiptscanner.app.domain.usecase.expenses

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository

class GetMerchantNamesFromExpenses @Inject constructor(
    private val expenseRepository: ExpenseRepository
) {
    suspend operator fun invoke(): Map<String, Int> = withContext(Dispatchers.IO) { expenseRepository.getMerchantNamesAndCountFromExpenses() }
}
