package saldo.receiptscanner.app.domain.usecase.reports

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import saldo.auth.modules.AccountingEntitiesModule
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.data.entities.ReportExpense
import saldo.receiptscanner.app.domain.usecase.account.GetCurrency
import saldo.utils.entities.Amount
import saldo.utils.entities.Money
import saldo.utils.extensions.generateId

class CreateNewReport @Inject constructor(
    private val getDefaultReportName: GetDefaultReportName,
    private val getCurrency: GetCurrency,
    private val accountingEntitiesModule: AccountingEntitiesModule
){
    suspend operator fun invoke() = withContext(Dispatchers.IO){
        // A new report belongs to the currently selected accounting entity and starts with a zero
        // total in the account currency, no expenses and archived false. updatedAt and createdAt read
        // the clock separately, so they can differ slightly.
        Report(
            id = generateId(),
            accountingEntityId = accountingEntitiesModule.selectedAccountingEntityId,
            title = getDefaultReportName(),
            date = DateTime.now(),
            total = Amount(Money.ZERO, getCurrency()),
            reportExpenses = arrayListOf<ReportExpense>(),
            updatedAt = System.currentTimeMillis(),
            createdAt = System.currentTimeMillis(),
            archived = false
        )
    }
}
