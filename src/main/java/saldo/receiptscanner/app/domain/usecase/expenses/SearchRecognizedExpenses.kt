/*
 * Filters the live list from GetRecognizedExpensesUpdates by a query inside the mapAsync
 * transform, with the same case-insensitive match on merchant, category name or notes as the
 * stored-expense search.
 */
package saldo.receiptscanner.app.domain.usecase.expenses

import androidx.lifecycle.LiveData
import saldo.receiptscanner.app.data.entities.Expense
import saldo.utils.lifecycle.mapAsync
import javax.inject.Inject

class SearchRecognizedExpenses @Inject constructor(
    private val getRecognizedExpensesUpdates: GetRecognizedExpensesUpdates,
) {
    operator fun invoke(query: String): LiveData<List<Expense>> =
        getRecognizedExpensesUpdates().mapAsync { expenses ->
            expenses.filter { expense ->
                with(expense) {
                    // Null category name or notes never match, so such an expense is kept only
                    // through its merchant.
                    merchant.contains(query, true) ||
                            categoryName?.contains(query, true) ?: false ||
                            notes?.contains(query, true) ?: false
                }
            }
        }
}
