/*
 * Shows a searchable list of expenses that the user can mark for a report. Every tap, search
 * change and back press is logged to analytics where needed and passed to SelectExpenseViewModel.
 * The view model answers through two observed streams. The expense list refills the adapter and
 * toggles the empty view. One-off events close the screen, open an expense, refresh one row, or
 * return the chosen expenses. Controls and the adapter are set up before the observers are
 * registered.
 */
package saldo.receiptscanner.app.ui.main.report.select_expense

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.databinding.FragmentSelectExpenseBinding
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri
import saldo.receiptscanner.app.ui.main.report.select_expense.adapters.OnExpenseClickListener
import saldo.receiptscanner.app.ui.main.report.select_expense.adapters.SelectMultipleExpensesAdapter
import saldo.receiptscanner.app.ui.main.report.select_expense.entities.SelectableExpense
import saldo.receiptscanner.app.utils.returnData
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.showKeyboard
import saldo.utils.lifecycle.observe
import saldo.utils.view.simple_search_view.SimpleOnQueryTextListener
import saldo.utils.view.simple_search_view.SimpleSearchViewListener

@AndroidEntryPoint(BaseFragment::class)
class SelectExpenseFragment : Hilt_SelectExpenseFragment<FragmentSelectExpenseBinding>() {
    private val selectExpenseViewModel by viewModels<SelectExpenseViewModel>()

    @Inject
    lateinit var getReceiptPhotoUri: GetReceiptPhotoUri

    @Inject
    lateinit var formatPrice: FormatPrice

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    /**
     * Stays null until initAdapter runs. While it is null, list updates and UpdateExpense events
     * are dropped because of the safe calls.
     */
    private var adapter: SelectMultipleExpensesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = FragmentSelectExpenseBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsCore.sendEvent("expenses_list_shown") {
            put("parent_screen", "report")
        }

        // The callback is tied to viewLifecycleOwner, so it is removed with the view. Because it
        // is enabled, system back goes to closeClicked like the close button instead of popping
        // the stack directly.
        handleBackPress()

        initControls()
        initAdapter()

        // Registered after initAdapter so that an early emission finds the adapter already
        // created.
        observe(selectExpenseViewModel.expenses) { items ->
            adapter?.setExpenses(items.orEmpty())

            // A null list and an empty list both clear the adapter and show the empty view.
            views?.emptyView?.isVisible = items.isNullOrEmpty()
        }
        observe(selectExpenseViewModel.event, ::handleEvent)
    }

    private fun handleBackPress() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                selectExpenseViewModel.closeClicked()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun initAdapter() {
        adapter = SelectMultipleExpensesAdapter(
            getReceiptPhotoUri,
            formatPrice,
            object : OnExpenseClickListener {
                override fun onAddExpenseClicked(expense: SelectableExpense) {
                    // The event name is picked from the state before the toggle. An expense with
                    // selected true logs the delete event, and one with selected false logs the
                    // add event.
                    analyticsCore.sendEvent(if (expense.selected) "report_expenses_list_delete_from_report_expense_clicked" else "report_expenses_list_add_to_report_expense_clicked")

                    selectExpenseViewModel.addExpenseClicked(expense)
                }

                override fun onExpenseClicked(expense: SelectableExpense) {
                    analyticsCore.sendEvent("report_expenses_list_expense_clicked")

                    selectExpenseViewModel.expenseClicked(expense)
                }
            }
        )

        views?.rvExpenses?.adapter = adapter
    }

    /**
     * Each Event subtype maps to exactly one action. Close and SelectExpenses leave the screen,
     * OpenExpenseDetailedPage navigates forward, and UpdateExpense only redraws one row.
     */
    internal fun handleEvent(event: Event) {
        when (event) {
            is Event.Close -> findNavController().popBackStack()
            is Event.OpenExpenseDetailedPage -> openExpenseDetailedPage(event.expense)
            is Event.SelectExpenses -> closeWithResult(event)
            is Event.UpdateExpense -> adapter?.updateExpense(event.selectableExpense)
        }
    }

    private fun closeWithResult(event: Event.SelectExpenses) {
        // The extra key and callback key are literal strings, so any screen reading this result
        // must use exactly the same text.
        returnData(
            "ReportCallback.SELECT_EXPENSE_EXTRA",
            event.expenses,
            "ReportCallback.KEY"
        )
    }

    private fun openExpenseDetailedPage(expense: Expense) {
        findNavController().navigate(
            R.id.action_select_expenses_open_expense,
            Bundle().apply {
                // The expense travels as a Parcelable under a literal key that the destination
                // must read with the same string.
                putParcelable("ExpenseCallback.EXPENSE_EXTRA", expense)
            }
        )
    }

    private fun initControls() = withViews {

        btnTopBarClose.setOnSafeClickListener {
            selectExpenseViewModel.closeClicked()
        }

        btnTopBarSearch.setOnSafeClickListener {
            analyticsCore.sendEvent("report_expenses_list_search_clicked")

            searchView.showSearch()
            // The search view is shown first so its edit text is visible when the keyboard is
            // requested.
            searchView.searchEditText.showKeyboard()
        }

        searchView.setOnSearchViewListener(object : SimpleSearchViewListener() {
            override fun onSearchViewShown() {
                selectExpenseViewModel.searchOpen()
            }

            override fun onSearchViewClosed() {
                analyticsCore.sendEvent("report_expenses_list_search_closed_clicked")
                selectExpenseViewModel.searchClose()
            }
        })

        searchView.setOnQueryTextListener(object : SimpleOnQueryTextListener() {
            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is ignored, but an empty string is still forwarded to search.
                // Clearing through the view's clear action calls resetSearch separately.
                newText?.let {
                    selectExpenseViewModel.search(it)
                }
                // Returning true marks the change as handled by this listener.
                return true
            }

            override fun onQueryTextCleared(): Boolean {
                selectExpenseViewModel.resetSearch()
                return true
            }
        })
    }
}
