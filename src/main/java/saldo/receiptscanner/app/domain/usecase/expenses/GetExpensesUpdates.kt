/*
 * Passes the repository's observable expense list through unchanged, so observers receive each
 * list the repository emits.
 */
package saldo.receiptscanner.app.domain.usecase.expenses

import androidx.lifecycle.LiveData
import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository

class GetExpensesUpdates @Inject constructor(
    private val expenseRepository: ExpenseRepository
) {
    operator fun invoke(): LiveData<List<Expense>> = expenseRepository.getExpensesUpdates()

}
