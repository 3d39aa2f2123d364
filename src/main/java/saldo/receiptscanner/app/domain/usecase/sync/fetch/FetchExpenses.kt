package saldo.receiptscanner.app.domain.usecase.sync.fetch

import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.network.api.CloudService
import saldo.receiptscanner.app.data.network.sync.CommonFetch
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository

/**
 * Fetches a list of expenses from backend and saves it to local db
 */
class FetchExpenses @Inject constructor(
    private val cloudService: CloudService,
    private val saveExpense: ExpenseRepository
) : CommonFetch<Expense>() {

    override suspend fun saveData(newData: List<Expense>) =
        newData.forEach {
            // Saved one at a time; an exception mid-list
            // leaves earlier expenses already stored.
            saveExpense.saveExpense(
                it
            )
        }

    override suspend fun fetchData(batchSize: Int, lastSyncTimestamp: Long) =
        cloudService.fetchExpenses(batchSize, lastSyncTimestamp)

    /**
     * Singular, unlike the "categories" and "reports" tags; the literal itself is the tag.
     */
    override val timestampTag = "expense"
}
