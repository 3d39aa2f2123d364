/*
 * Returns the repository's LiveData for one expense id, whose value can be null, for example when
 * no expense has that id.
 */
package saldo.receiptscanner.app.domain.usecase.expenses

import androidx.lifecycle.LiveData
import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository

class GetLocalExpenseUpdates @Inject constructor(
    private val expenseRepository: ExpenseRepository
) {
    operator fun invoke(expenseId: String): LiveData<Expense?> = expenseRepository.getExpenseByIdUpdates(expenseId)
}
