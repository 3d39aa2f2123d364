/*
 * Backs a screen where recognized expenses are picked for a report. Picked ids live in pickedIds,
 * seeded from the in-memory report expenses. Either the full list or a search result is attached
 * as the source of expenses, and each emission is mapped to SelectableExpense through pickedIds.
 */
package saldo.receiptscanner.app.ui.main.report.select_expense

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.isRecognized
import saldo.receiptscanner.app.domain.usecase.expenses.GetRecognizedExpenses
import saldo.receiptscanner.app.domain.usecase.expenses.GetRecognizedExpensesUpdates
import saldo.receiptscanner.app.domain.usecase.expenses.SearchRecognizedExpenses
import saldo.receiptscanner.app.domain.usecase.reports.InMemoryReportExpenses
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.receiptscanner.app.ui.main.report.select_expense.entities.SelectableExpense
import saldo.receiptscanner.app.utils.logException
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class SelectExpenseViewModel @Inject constructor(
    private val getRecognizedExpensesUseCase: GetRecognizedExpenses,
    private val getRecognizedExpensesUpdates: GetRecognizedExpensesUpdates,
    private val searchRecognizedExpenses: SearchRecognizedExpenses,
    private val inMemoryReportExpenses: InMemoryReportExpenses,
    private val savedStateHandle: SavedStateHandle
) : AppViewModel() {

    val event by lazy { SingleLiveEvent<Event>() }

    /**
     * Current search source, kept so the next search or reset can detach it from expenses.
     */
    private var liveSearchExpenses: LiveData<List<Expense>>? = null
    /**
     * Full list source, created once on first use, and only recognized expenses pass its filter.
     */
    private val liveExpenses: LiveData<List<Expense>> by lazy {
        getRecognizedExpensesUpdates().map { list ->
            list.filter { it.isRecognized }
        }
    }

    val expenses: MediatorLiveData<List<SelectableExpense>> = MediatorLiveData()
    /**
     * Selection by expense id, which outlives each emitted list so rebuilt items keep their
     * selected state.
     */
    private val pickedIds = HashSet<String>()

    init {
        async {
            // Expenses already in the report start out selected
            pickedIds.addAll(inMemoryReportExpenses.get().map { it.expenseId })

            // Sources are attached only after pickedIds is filled, so the first mapped list
            // already marks report expenses as selected.
            mainThread {
                loadAllExpenses()
            }
        }
    }

    fun expenseClicked(selectableExpense: SelectableExpense) {
        event.postValue(Event.OpenExpenseDetailedPage(selectableExpense.expense))
    }

    fun addExpenseClicked(selectableExpense: SelectableExpense) {
        // The item is changed in place and pickedIds is updated, so later emissions rebuilt by
        // getSelectableExpenses keep the choice.
        selectableExpense.selected = !selectableExpense.selected

        val expenseId = selectableExpense.expense.id
        if (selectableExpense.selected) pickedIds.add(expenseId)
        else pickedIds.remove(expenseId)

        event.postValue(Event.UpdateExpense(selectableExpense))
    }

    fun searchOpen() {

    }

    fun search(query: String) {
        // Detaches both the full list and the previous search, so only the new query result feeds
        // expenses.
        removeLiveUpdates()
        removeLiveUpdates(liveSearchExpenses)

        val data = searchRecognizedExpenses(query)
        addLiveUpdates(data)
        liveSearchExpenses = data
    }

    fun searchClose() {

    }

    fun resetSearch() {
        loadAllExpenses()
    }

    fun closeClicked() {
        async {
            // Picks from a fresh fetch rather than the shown list, so ids no longer returned drop
            // out: pickedIds {a, b} with fetched [a, c] gives [a].
            val expenses = getRecognizedExpensesUseCase()
            val selected = expenses.filter { pickedIds.contains(it.id) }

            event.postValue(Event.SelectExpenses(selected))
        }
    }

    private fun loadAllExpenses() {
        // Removing a source that is not attached does nothing, so this holds even before any
        // search.
        removeLiveUpdates(liveSearchExpenses)
        addLiveUpdates()
    }

    private fun addLiveUpdates(liveData: LiveData<List<Expense>>? = liveExpenses) {
        if (liveData != null) {
            try {
                // Each call passes a new lambda, so re-adding an attached source (for example
                // resetSearch with no search active) throws IllegalArgumentException, which is
                // logged while the existing observer stays.
                expenses.addSource(liveData) { list: List<Expense> ->
                    expenses.postValue(getSelectableExpenses(list))
                }
            } catch (e: IllegalArgumentException) {
                logException(e)
            }
        }
    }

    private fun getSelectableExpenses(expenses: List<Expense>): List<SelectableExpense> {
        return expenses.map {
            SelectableExpense(it, pickedIds.contains(it.id))
        }
    }

    private fun removeLiveUpdates(liveData: LiveData<List<Expense>>? = liveExpenses) {
        if (liveData != null) expenses.removeSource(liveData)
    }
}
