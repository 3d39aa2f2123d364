/*
 * Holds one ReportExpense under edit in the SavedStateHandle, posts its merchant, rate and total
 * as separate LiveData states, and sends a one-shot save event. init must run first; while no
 * expense is stored, every update and saveClicked returns without doing anything.
 */
package saldo.receiptscanner.app.ui.main.report.edit_expense

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.ReportExpense
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.entities.Money
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class EditReportExpenseViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : AppViewModel() {

    private val merchantNameView: MutableLiveData<ViewState> by lazy { MutableLiveData() }
    private val totalView: MutableLiveData<ViewState> by lazy { MutableLiveData() }
    private val rateView: MutableLiveData<ViewState> by lazy { MutableLiveData() }

    /**
     * Passes the three per-field streams to the base class, in merchant, total, rate order.
     */
    override val viewState = listOf(
        merchantNameView,
        totalView,
        rateView
    )

    val event: SingleLiveEvent<Event> by lazy { SingleLiveEvent() }

    /**
     * Backed by the SavedStateHandle key "expense", so each read and write goes through the handle
     * rather than a field.
     */
    private var expense: ReportExpense?
        get() = savedStateHandle.get("expense")
        set(value) = savedStateHandle.set("expense", value)

    fun init(initialExpense: ReportExpense?) {
        async {
            // Seeds from initialExpense only when the handle holds no expense, so an expense
            // already stored there is kept and shown again.
            if (expense == null) {
                expense = initialExpense?.deepCopy()
            }
            updateExpenseUI()
        }
    }

    private fun updateExpenseUI() {
        updateMerchantUI()
        updateRateUI()
        updateTotalUI()
    }

    private fun updateMerchantUI() {
        val expense = expense ?: return
        merchantNameView.postValue(ViewState.MerchantName(expense.merchant))
    }

    private fun updateRateUI() {
        val expense = expense ?: return
        rateView.postValue(ViewState.Rate(expense.getRateText()))
    }

    private fun updateTotalUI() {
        val expense = expense ?: return
        totalView.postValue(ViewState.Total(expense.total))
    }

    fun saveClicked() {
        val expense = expense ?: return
        event.postValue(Event.SaveExpense(expense))
    }

    fun totalChanged(data: Money) {
        // Changes the amount in place, then refreshes only the rate text; a new total posts a Rate
        // state but no Total state.
        expense?.total?.value = data
        updateRateUI()
    }

}
