/*
 * Shows the list of expenses, wiring each row click, tap on the info button, search change and
 * free-trial update to the view models. The fragment inflates its binding, hands it to
 * attachViews, then in onViewCreated builds an ExpensesAdapter whose callbacks send analytics
 * events and report to ExpensesViewModel. It observes ExpensesViewModel for list data, the trial
 * banner and one-shot events. It observes the activity-scoped MainViewModel for search state,
 * forwarding the query back to ExpensesViewModel. Events either open an expense through
 * MainViewModel or navigate to the expense actions screen, and list scroll state is reported to
 * MainViewModel through updateTopBar.
 */
package saldo.receiptscanner.app.ui.main.expenses

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.ScrolledBindingFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.merchantRecognized
import saldo.receiptscanner.app.data.entities.recognitionInProgress
import saldo.receiptscanner.app.data.entities.totalRecognized
import saldo.receiptscanner.app.databinding.FragmentExpencesBinding
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri
import saldo.receiptscanner.app.ui.main.MainViewModel
import saldo.utils.extensions.observeNullable
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.toPx
import saldo.utils.extensions.visible
import saldo.utils.lifecycle.observe

@AndroidEntryPoint(ScrolledBindingFragment::class)
class ExpensesFragment : Hilt_ExpensesFragment<FragmentExpencesBinding>() {

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    @Inject
    lateinit var formatPrice: FormatPrice

    @Inject
    lateinit var getReceiptPhotoUri: GetReceiptPhotoUri

    override var scrollContainerId: Int = R.id.rvExpenses

    private val expensesViewModel: ExpensesViewModel by viewModels()
    /**
     * Scoped to the activity, so search state, paywall and expense opening are shared with the
     * rest of the main screen.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout = FragmentExpencesBinding
        .inflate(inflater)
        .run {
            // The binding goes to attachViews before its root becomes the fragment's view.
            attachViews.invoke(this)
            root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsCore.sendEvent("expenses_list_shown")

        // A new adapter is built each time the view is created, so it never outlives the
        // RecyclerView it is attached to.
        val adapter = ExpensesAdapter(
            getReceiptPhotoUri,
            formatPrice,
            onInfoClick = {
                analyticsCore.sendEvent("rsSubscription_expense_clicked") {
                    put("place", "expenses list")
                }
                expensesViewModel.onInfoExpenseClicked()
            },
            itemClick = { expense, ocrProgress ->
                handleExpenseClickEvent(expense)
                expensesViewModel.expenseClicked(
                    expense,
                    ocrProgress
                )
            }
        )
        // Every view access goes through views?., so each step does nothing when it returns
        // null.
        views?.rvExpenses?.adapter = adapter

        observe(expensesViewModel.expenses) { expenses ->
            adapter.updateData(expenses ?: listOf())
            views?.emptyView?.emptyStateView?.isVisible = expenses.isNullOrEmpty()
        }

        observe(expensesViewModel.freeTrialViewState) { trial ->
            views?.freeTrialView?.visible(trial?.isFreeTrial ?: false)
            // With no trial state the banner is hidden and the text reads with "-" in place of the
            // count.
            val scansLeft = trial?.receiptScansToGo?.toString() ?: "-"
            val text = getString(
                R.string.text_you_are_on_a_free_trial_scans_left, scansLeft
            )
            views?.prefixFreeTrialView?.text = text
        }

        observe(expensesViewModel.event) { event ->
            handleEvent(event)
        }

        observeNullable(mainViewModel.searchOpened) { isSearchOpened ->
            views?.rvExpenses?.run {
                // searchOpened is nullable: true removes all padding, false leaves 68 dp at the
                // bottom, and null keeps the current padding but still scrolls to the top.
                when (isSearchOpened) {
                    true -> setPadding(0, 0, 0, 0)
                    false -> setPadding(0, 0, 0, 68.toPx)
                    else -> Unit
                }

                //scroll to top
                smoothScrollToPosition(0)
            }
        }

        observe(mainViewModel.searchQuery) { query ->
            when {
                // A blank query such as "  " is treated like no query and resets the search.
                !query.isNullOrBlank() -> expensesViewModel.search(query)
                else -> expensesViewModel.resetSearch()
            }
        }

        views?.getFullVersionBtn?.setOnSafeClickListener {
            analyticsCore.sendEvent("getFullversion_clicked") {
                put("place", "dashboard")
            }
            mainViewModel.openPaywall("expenses_screen")
        }

        views?.emptyView?.btnScanFirstReceipt?.setOnSafeClickListener {
            mainViewModel.onScanFirstReceiptClicked()
        }
    }

    private fun handleExpenseClickEvent(expense: Expense) {
        analyticsCore.sendEvent("expenses_list_expense_clicked") {
            // While recognition runs, date, total, currency and merchant are all sent as "in
            // progress" instead of being read from the expense.
            if (expense.recognitionInProgress()) {
                put("date", "in progress")
                put("total", "in progress")
                put("currency", "in progress")
                put("merchant", "in progress")
            } else {
                put("date", expense.date.millis)

                // The formatted total is sent only when recognized, but the currency symbol below
                // is sent either way.
                val total =
                    if (expense.totalRecognized) formatPrice.format(
                        expense.originalTotal.value,
                        expense.originalTotal.currency.symbol

                    )
                    else "unknown"

                put("total", total)
                put("currency", expense.originalTotal.currency.symbol)
                put(
                    "merchant",
                    if (expense.merchantRecognized) expense.merchant else "unknown"
                )
            }
            // Null category or notes go out as empty strings, and receipt is true only for a
            // non-blank value.
            put("category", expense.categoryName ?: "")
            put("description", expense.notes ?: "")
            put("receipt", expense.receipt.isNullOrBlank().not())

            if (expense.expenseItems?.isNotEmpty() == true) {
                // Items are joined with no separator, each prefixed by its 1-based index, so two
                // items read "1_Item name: A, …2_Item name: B, …".
                put(
                    "items",
                    expense.expenseItems?.mapIndexed { index, item ->
                        "${index + 1}_" +
                        "Item name: ${item.name}, " +
                                "quantity: ${item.quantity}, " +
                                "pricePerUnit: ${item.price}, " +
                                "totalPrice: ${item.totalPrice}"
                    }?.joinToString("") { it }
                )
            }

            // Each tag is followed by a comma, so tags a and b produce "a,b,".
            if (expense.tags?.isNotEmpty() == true) {
                put(
                    "tags",
                    expense.tags?.joinToString("") { "${it.name}," })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first.
        expensesViewModel.onViewResumed()
    }

    override fun updateTopBar(isScrolledToTop: Boolean) {
        // Forwards whether the list is at the top so MainViewModel can decide the top bar state.
        mainViewModel.innerListScrolledToTop(isScrolledToTop)
    }

    private fun handleEvent(event: Event) {
        // Only opening an expense and opening its actions are handled; any other event is ignored
        // here.
        when (event) {
            is Event.OpenExpense -> mainViewModel.openExpense(event.expense)
            is Event.OpenExpenseActions -> {
                findNavController().navigate(
                    R.id.action_expenses_open_expense_actions,
                    Bundle().apply {
                        // The expense is stored under this literal string key, so the destination
                        // must read the same literal.
                        putParcelable("ExpenseCallback.EXPENSE_EXTRA", event.expense)
                    }
                )
            }

            else -> Unit
        }
    }
}
