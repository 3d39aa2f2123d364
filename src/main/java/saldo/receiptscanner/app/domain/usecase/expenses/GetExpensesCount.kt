/*
 * Returns how many expenses the expense repository reports, running the count on the IO dispatcher
 * so it suspends instead of blocking the caller's thread.
 */
package saldo.receiptscanner.app.domain.usecase.expenses

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository

class GetExpensesCount @Inject constructor(
        private val expenseRepository: ExpenseRepository
) {

    suspend operator fun invoke(): Int = withContext(Dispatchers.IO) {
        expenseRepository.getExpensesCount()
    }
}
