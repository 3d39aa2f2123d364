/*
 * Filters the live list of stored expenses by a search query inside the mapAsync transform. An
 * expense is kept when its merchant, category name or notes contain the query, ignoring case.
 */
package saldo.receiptscanner.app.domain.usecase.expenses

import androidx.lifecycle.LiveData
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository
import saldo.utils.lifecycle.mapAsync
import javax.inject.Inject

class SearchExpensesUpdates @Inject constructor(
    private val expenseRepository: ExpenseRepository,
) {
    operator fun invoke(query: String): LiveData<List<Expense>> =
        expenseRepository.getExpensesUpdates().mapAsync { expenses ->
            expenses.filter { expense ->
                with(expense) {
                    // A null category name or null notes counts as no match; for example, "cafe"
                    // matches the merchant "Corner Cafe".
                    merchant.contains(query, true) ||
                            categoryName?.contains(query, true) ?: false ||
                            notes?.contains(query, true) ?: false
                }
            }
        }
}
