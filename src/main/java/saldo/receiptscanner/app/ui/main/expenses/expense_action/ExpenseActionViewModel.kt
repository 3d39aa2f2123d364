/*
 * Backs a screen that acts on one expense. init keeps a deep copy of the given expense in the
 * saved state handle and posts an empty-view state. deleteClicked reads the stored expense, sends
 * an analytics event, deletes it locally, schedules a sync and posts a close event. If init has
 * not stored an expense, deleteClicked only schedules the sync and closes.
 */
package saldo.receiptscanner.app.ui.main.expenses.expense_action

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.isDeductionExpense
import saldo.receiptscanner.app.domain.usecase.expenses.DeleteLocalExpense
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class ExpenseActionViewModel @Inject constructor(
        @ApplicationContext context: Context,
        private val deleteLocalExpense: DeleteLocalExpense,
        private val savedStateHandle: SavedStateHandle,
        private val analyticsCore: AnalyticsCore
) : AppViewModel() {

    private val ctx by lazy {
        context
    }

    // View State
    private val emptyView by lazy { MutableLiveData<ViewState>() }
    override val viewState = listOf(emptyView)

    // Event
    val event: SingleLiveEvent<Event> by lazy { SingleLiveEvent() }

    // Data
    private var expense
        get() = savedStateHandle.get<Expense?>("expense")
        set(value) {
            // Stored under the "expense" key of SavedStateHandle, so the value survives process
            // recreation.
            savedStateHandle.set("expense", value)
        }

    // Init
    fun init(initialExpense: Expense?) {
        // A null argument closes the screen at once and leaves the saved state untouched.
        if (initialExpense == null) {
            event.postValue(Event.Close)
            return
        }
        async {
            // Set new data only if expense is not already saved
            if (expense == null) {
                expense = initialExpense.deepCopy()
            }

            updateExpenseUI()
        }
    }

    fun deleteClicked() {
        async {
            expense?.let { expense ->
                analyticsCore.sendEvent("expense_deleted") {
                    // Deduction expenses add rs_subscription=true to the event properties.
                    if (expense.isDeductionExpense()) {
                        put("rs_subscription", true)
                    }
                }
                deleteLocalExpense(expense)
            }

            // The sync and close run even when no expense was stored.
            scheduleSyncData(ctx)

            event.postValue(Event.Close)
        }
    }

    private fun updateExpenseUI() {
        // Always posts Empty(false), whatever the expense holds.
        emptyView.postValue(ViewState.Empty(false))
    }
}
