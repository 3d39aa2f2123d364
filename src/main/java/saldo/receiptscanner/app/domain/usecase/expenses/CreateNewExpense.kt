/*
 * Builds an unsaved manual Expense for the currently selected accounting entity, priced in the
 * currency GetCurrency returns and dated now. A flag picks between a blank expense and a prefilled
 * draft with fixed merchant, amount, account and receipt values. Nothing is stored here; the
 * caller receives the object and decides what to do with it.
 */
package saldo.receiptscanner.app.domain.usecase.expenses

import javax.inject.Inject
import org.joda.time.DateTime
import saldo.auth.modules.AccountingEntitiesModule
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.ExpenseStatus
import saldo.receiptscanner.app.domain.usecase.account.GetCurrency
import saldo.utils.entities.Amount
import saldo.utils.entities.Money

class CreateNewExpense @Inject constructor(
        private val getCurrency: GetCurrency,
        private val accountingEntitiesModule: AccountingEntitiesModule
) {
    /**
     * The flag defaults to false, which gives the blank expense; callers pass true only to get the
     * prefilled draft.
     */
    suspend operator fun invoke(draftDeductionExpense: Boolean = false): Expense {
        return when {
            draftDeductionExpense -> {
                // The id is left empty in both branches, so the expense gets no identifier here.
                Expense(
                        id = "",
                        accountingEntityId = accountingEntitiesModule.selectedAccountingEntityId,
                        status = ExpenseStatus.MANUAL,

                        merchant = "Receipt Scanner Subscription",
                        date = DateTime.now(),
                        originalTotal = Amount(
                                value = Money(999L),
                                currency = getCurrency()
                        ),

                        accountName = "Other",
                        categoryName = null,
                        receipt = "https://storage.example/receipts/invoice_example.png",

                        createdAt = System.currentTimeMillis(),
                        updatedAt = System.currentTimeMillis(),
                        archived = false
                )
            }
            else -> {
                // Blank form: empty merchant, zero amount and no account, category or receipt,
                // while the date and both timestamps still take the current time.
                Expense(
                        id = "",
                        accountingEntityId = accountingEntitiesModule.selectedAccountingEntityId,
                        status = ExpenseStatus.MANUAL,

                        merchant = "",
                        date = DateTime.now(),
                        originalTotal = Amount(
                                value = Money.ZERO,
                                currency = getCurrency()
                        ),

                        accountName = null,
                        categoryName = null,
                        receipt = null,

                        createdAt = System.currentTimeMillis(),
                        updatedAt = System.currentTimeMillis(),
                        archived = false
                )
            }
        }
    }
}
