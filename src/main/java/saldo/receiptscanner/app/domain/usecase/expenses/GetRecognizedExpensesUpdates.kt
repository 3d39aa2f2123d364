/*
 * Maps the repository's expense LiveData so that each list it emits is filtered down to recognized
 * expenses before observers see it.
 */
package saldo.receiptscanner.app.domain.usecase.expenses

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.isRecognized
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository

class GetRecognizedExpensesUpdates @Inject constructor(
    private val expenseRepository: ExpenseRepository

) {
    /**
     * The filter runs again on every emission, and only while the returned LiveData has an active
     * observer.
     */
    operator fun invoke(): LiveData<List<Expense>> = expenseRepository.getExpensesUpdates()
        .map { it.filter { expense -> expense.isRecognized } }

}
