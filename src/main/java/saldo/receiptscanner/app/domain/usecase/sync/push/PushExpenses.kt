/*
 * Supplies the expense steps of a CommonPush through ExpenseRepository: expenses changed after a
 * timestamp are sent through CloudService, and each expense named in a failure is looked up and
 * saved again.
 */
package saldo.receiptscanner.app.domain.usecase.sync.push

import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.network.api.CloudService
import saldo.receiptscanner.app.data.network.sync.CommonPush
import saldo.receiptscanner.app.data.network.sync.entities.push.PushFailure
import saldo.receiptscanner.app.data.network.sync.entities.push.PushRequest
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository

class PushExpenses @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val cloudService: CloudService,
) : CommonPush<Expense>() {

    override suspend fun getDataForSync(lastSyncTimestamp: Long): List<Expense> {
        // All expenses are loaded and filtered in memory; an expense whose updatedAt equals
        // lastSyncTimestamp is not sent, since only later ones pass.
        return expenseRepository.getExpenses().filter { it.updatedAt > lastSyncTimestamp }
    }

    override suspend fun pushData(data: PushRequest<Expense>) = cloudService.pushExpenses(data)

    override suspend fun handleFailures(failures: List<PushFailure>) {
        failures.forEach { failure ->
            val expense = expenseRepository.getExpenseById(failure.id)
            // The expense is saved again as it is: the domain classes keep no sync status or message.
            expense?.let { expenseRepository.saveExpense(it) }
        }
    }

    override val timestampTag = "expense"

}
