/*
 * Edits, deletes or appends one item in an expense's item list and then stores the whole expense.
 * init must run first: it keeps the ItemData, publishes the chosen item with the currency symbol,
 * and marks new-item mode. Save, delete and create each copy the list, change it, assign it back
 * to the expense, then call saveExpense, which stores the expense, schedules sync and posts Close.
 */
package saldo.receiptscanner.app.ui.main.expenses.items.item

import android.content.Context
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.LinkedList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.ExpenseItem
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.receiptscanner.app.ui.main.expenses.items.item.entities.Data
import saldo.receiptscanner.app.ui.main.expenses.items.item.entities.ItemData
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class ItemViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val saveLocalExpense: SaveLocalExpense,
) : AppViewModel() {

    val event by lazy { SingleLiveEvent<Event>() }
    val itemLiveData = MutableLiveData<Data>()
    val newItemStateLiveData = MutableLiveData<Boolean>()
    val saveButtonEnabledLiveData = MutableLiveData<Boolean>()

    /**
     * Null until init; the handlers read the expense and index through it.
     */
    private var data: ItemData? = null

    fun init(data: ItemData) {
        this.data = data
        // A blank item is shown when the index has no entry, for example -1 or a null item list.
        val item = data.expense.expenseItems?.getOrNull(data.index) ?: ExpenseItem("", 0.0, 0L, 0L)
        itemLiveData.postValue(Data(item, data.expense.originalTotal.currency.symbol))
        // A negative index means the screen is adding a new item.
        newItemStateLiveData.postValue(data.index < 0)
    }

    fun onItemUpdated() {
        saveButtonEnabledLiveData.postValue(true)
    }

    fun onSaveClicked(expenseItem: ExpenseItem) {
        // Remove-then-insert at the same index keeps the order: items [a, b, c] with index 1
        // become [a, new, c].
        val items = LinkedList(data?.expense?.expenseItems ?: emptyList())
        items.removeAt(data?.index ?: 0)
        items.add(data?.index ?: 0, expenseItem)
        // The copy replaces the expense's list, so saveExpense stores the edited items.
        data?.expense?.expenseItems = items

        saveExpense()
    }

    fun onDeleteClicked() {
        val items = LinkedList(data?.expense?.expenseItems ?: emptyList())
        items.removeAt(data?.index ?: 0)
        data?.expense?.expenseItems = items

        saveExpense()
    }

    fun onCreateClicked(expenseItem: ExpenseItem) {
        val items = LinkedList(data?.expense?.expenseItems ?: emptyList())
        items.add(expenseItem)
        data?.expense?.expenseItems = items

        saveExpense()
    }

    private fun saveExpense() {
        async {
            data?.expense?.let {
                saveLocalExpense(it)
                scheduleSyncData(context)
            }
            // Close is posted even when there is no expense to save.
            event.postValue(Event.Close)
        }
    }

    /**
     * The view reports whether anything was edited; edits trigger the discard prompt instead of
     * closing.
     */
    fun onCloseClicked(stateChanged: Boolean) {
        if (stateChanged) {
            event.postValue(Event.ShowDiscardMessage)
        } else {
            event.postValue(Event.Close)
        }
    }

    fun onDiscardChangesClicked() {
        event.postValue(Event.Close)
    }
}
