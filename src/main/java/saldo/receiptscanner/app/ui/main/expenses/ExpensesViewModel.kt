/*
 * Backs the expenses screen by feeding one MediatorLiveData, expenses, from either the full live
 * expense stream or a per-query search stream. search and resetSearch swap which source is
 * attached. It also publishes a free-trial banner state and one-shot navigation events. The init
 * block attaches the full list and loads the trial state before any UI call, and onViewResumed
 * reloads that state.
 */
package saldo.receiptscanner.app.ui.main.expenses

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.qualifiers.ApplicationContext

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.domain.usecase.account.GetSubsDeductionStatus
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser
import saldo.receiptscanner.app.domain.usecase.expenses.CreateNewExpense
import saldo.receiptscanner.app.domain.usecase.expenses.GetExpensesOfFreeTrialLeft
import saldo.receiptscanner.app.domain.usecase.expenses.GetExpensesUpdates
import saldo.receiptscanner.app.domain.usecase.expenses.SearchExpensesUpdates
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.receiptscanner.app.logException
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class ExpensesViewModel @Inject constructor(
    @ApplicationContext private val ctx: Context,
    getExpensesUpdates: GetExpensesUpdates,
    private val searchExpensesUpdates: SearchExpensesUpdates,
    private val savedStateHandle: SavedStateHandle,
    private val isPremiumUser: IsPremiumUser,
    private val getSubsDeductionStatus: GetSubsDeductionStatus,
    private val getExpensesOfFreeTrialLeft: GetExpensesOfFreeTrialLeft,
    private val createNewExpense: CreateNewExpense
) : AppViewModel() {

    /**
     * Keeps the current search source so the next search or reset can detach it; it stays set
     * after removal, and removeSource on a detached source does nothing.
     */
    private var liveSearchExpenses: LiveData<List<Expense>>? = null

    val event by lazy { SingleLiveEvent<Event>() }
    /**
     * Created on first use, so the same LiveData instance is attached and detached each time the
     * list switches back to all expenses.
     */
    private val liveExpenses by lazy { getExpensesUpdates.invoke() }
    val expenses = MediatorLiveData<List<Expense>>()

    val freeTrialViewState = MutableLiveData<ViewState.FreeTrial>()

    init {
        loadAllExpenses()
        loadFreeTrialState()
    }

    private fun loadAllExpenses() {
        removeLiveUpdates(liveSearchExpenses)
        addLiveUpdates()
    }

    private fun loadFreeTrialState() {
        Log.d("ASDADADS2KKL", "loadFreeTrialState")
        async {
            val isPremium = isPremiumUser()
            val isDeductionPurpose = getSubsDeductionStatus.deductionPurpose()
            // Premium users skip the remaining-count query and get 0.
            val expensesLeft = if (isPremium) 0 else getExpensesOfFreeTrialLeft()

            // The banner shows only when the user is neither premium nor deduction-purpose;
            // non-premium, not deduction, 3 left gives FreeTrial(true, 3).
            val viewState = ViewState.FreeTrial(
                !isPremium && !isDeductionPurpose,
                expensesLeft
            )

            freeTrialViewState.postValue(viewState)
        }
    }

    fun onViewResumed() {
        loadFreeTrialState()
    }

    fun expenseClicked(expense: Expense, isLongClick: Boolean) {
        async {
            if (isLongClick) {
                event.postValue(Event.OpenExpenseActions(expense))
            } else {
                event.postValue(Event.OpenExpense(expense))
            }
        }
    }

    private fun addLiveUpdates(liveData: LiveData<List<Expense>>? = liveExpenses) {
        liveData?.let {
            try {
                // MediatorLiveData throws IllegalArgumentException when a source that is already
                // attached is added again with a new observer, as happens when resetSearch runs
                // while the full list is still attached; the error is logged and the existing link
                // kept.
                expenses.addSource(it) { res -> expenses.postValue(res) }
            } catch (e: IllegalArgumentException) {
                e.logException()
            }
        }
    }

    private fun removeLiveUpdates(liveData: LiveData<List<Expense>>? = liveExpenses) {
        liveData?.let { expenses.removeSource(it) }
    }

    fun search(query: String) {
        // Detaches the full list and any previous search so only this query's results reach
        // expenses.
        removeLiveUpdates()
        removeLiveUpdates(liveSearchExpenses)

        liveSearchExpenses = searchExpensesUpdates.invoke(query)
        addLiveUpdates(liveSearchExpenses)
    }

    fun resetSearch() {
        loadAllExpenses()
    }

    fun onInfoExpenseClicked() {
        async {
            event.postValue(Event.OpenExpense(createNewExpense(true)))
        }
    }
}
