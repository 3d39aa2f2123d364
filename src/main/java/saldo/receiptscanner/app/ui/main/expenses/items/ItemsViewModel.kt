/*
 * Shows the items of one expense and handles edits to them. Call init first: until then the
 * expense is null, and every handler does nothing. The item list and a currency symbol are
 * published together through expenseItemsLiveData. Clicks become OpenItem events carrying the
 * expense and an index. A swipe removes the item, saves the expense locally, schedules a sync and
 * then publishes the list again.
 */
package saldo.receiptscanner.app.ui.main.expenses.items

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.braterel.core.lifecycle.SingleLiveEvent

import dagger.hilt.android.qualifiers.ApplicationContext

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.ExpenseItem
import saldo.receiptscanner.app.domain.usecase.account.GetCurrency
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.receiptscanner.app.ui.main.expenses.items.entities.ItemsData
import saldo.receiptscanner.app.ui.main.expenses.items.item.entities.ItemData

@HiltViewModel
class ItemsViewModel @Inject constructor(
    private val getCurrency: GetCurrency,
    private val saveLocalExpense: SaveLocalExpense,
    @ApplicationContext private val context: Context
) : AppViewModel() {

    private var expense: Expense? = null
    val event: SingleLiveEvent<Event> by lazy { SingleLiveEvent<Event>() }
    val expenseItemsLiveData = MutableLiveData<ItemsData>()

    fun init(expense: Expense?) {
        this.expense = expense

        showExpense()
    }

    private fun showExpense() {
        async {
            // A null expense or a null item list is shown as an empty list.
            val items = expense?.expenseItems ?: listOf()
            val currency = fetchCurrency()

            // postValue can be called from any thread, so this update works wherever the async
            // block runs.
            expenseItemsLiveData.postValue(ItemsData(items, currency))
        }
    }

    // The expense's own currency symbol wins; otherwise the account currency is used.
    private suspend fun fetchCurrency(): String {
        return if (expense?.originalTotal?.currency?.symbol != null) {
            // The ?: "" fallback only satisfies the String type, because the check above has
            // already found a symbol.
            expense?.originalTotal?.currency?.symbol ?: ""
        } else {
            getCurrency().symbol
        }
    }

    fun onItemClicked(item: ExpenseItem) {
        expense?.let {
            // indexOf gives -1 when the item is not in the list, and the ?: gives -1 when the list
            // is null. Either way the event carries the same index that onCreateClicked sends.
            val ei = ItemData(it, it.expenseItems?.indexOf(item) ?: -1)

            event.postValue(Event.OpenItem(ei))
        }
    }

    fun onCreateClicked() {
        expense?.let {
            // Index -1 means no existing position in the expense's item list.
            val ei = ItemData(it, -1)

            event.postValue(Event.OpenItem(ei))
        }
    }

    fun onItemSwipedLeft(expenseItem: ExpenseItem?) {
        // Removes the first equal item from the expense's list, so the save and the redraw below
        // both see it gone.
        expenseItem?.let { item -> expense?.run { expenseItems = expenseItems?.minus(item) } }
        saveExpense()
        showExpense()
    }

    private fun saveExpense() {
        async {
            expense?.let {
                saveLocalExpense(it)
                // The sync is scheduled only after saveLocalExpense has returned for this expense.
                scheduleSyncData(context)
            }
        }
    }
}
