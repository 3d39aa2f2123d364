/*
 * Shows a currency list that the user can search and pick from. User actions go to the view model:
 * item taps, the close button, opening or closing search, and query changes. The view model
 * answers in two ways. A view state holds either the full list or a filtered list, and the adapter
 * shows it. An event reports a selection, whose currency is sent back to the caller, or a close,
 * which hides the keyboard and closes the screen.
 */
package saldo.receiptscanner.app.ui.main.expense.select_currency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentCurrencyListBinding
import saldo.receiptscanner.app.ui.base.BaseFragment
import saldo.receiptscanner.app.ui.main.more.currencies.CurrencyListAdapter
import saldo.receiptscanner.app.utils.returnData
import saldo.utils.extensions.getThemeColor
import saldo.utils.extensions.hideKeyboard
import saldo.utils.extensions.isOnTop
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.showKeyboard
import saldo.utils.lifecycle.observe
import saldo.utils.lifecycle.observeViewState
import saldo.utils.view.simple_search_view.SimpleOnQueryTextListener
import saldo.utils.view.simple_search_view.SimpleSearchViewListener

@AndroidEntryPoint(BaseFragment::class)
class SelectCurrencyFragment : Hilt_SelectCurrencyFragment<FragmentCurrencyListBinding>() {

    @Inject
    lateinit var currencyListAdapter: CurrencyListAdapter

    private val currencyViewModel by viewModels<SelectCurrencyViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCurrencyListBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events carry one-off outcomes such as a selection or a close, while the view state
        // carries the list to show.
        observe(currencyViewModel.event, ::handleEvents)
        observeViewState(currencyViewModel.viewState, ::updateUI)
        initControls()
    }

    private fun initControls() {
        withViews {
            rvCurrency.adapter = currencyListAdapter
            // A tap goes through the view model, which replies with Event.SelectCurrency instead
            // of the fragment returning the currency directly.
            currencyListAdapter.currencyClick = { currency ->
                currencyViewModel.selectCurrency(currency)
            }

            btnTopBarClose.setOnSafeClickListener { currencyViewModel.backClicked() }

            btnTopBarSearch.setOnSafeClickListener {
                searchView.showSearch()
                // The keyboard is opened on the search field so the user can type without tapping
                // it first.
                searchView.searchEditText.showKeyboard()
            }

            searchView.setOnSearchViewListener(object : SimpleSearchViewListener() {
                // Closing search restores the background status bar color and clears the filter,
                // so the full list comes back.
                override fun onSearchViewClosed() {
                    val color = ctx.getThemeColor(R.attr.appColorBackground)
                    setStatusBarColor(color)
                    currencyViewModel.resetFilter()
                }

                override fun onSearchViewShown() {
                    val color = ctx.getThemeColor(R.attr.appColorSurface)
                    setStatusBarColor(color)
                }
            })

            searchView.setOnQueryTextListener(object : SimpleOnQueryTextListener() {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null query is ignored. Clearing "eu" to "" resets the filter, while any
                    // non-empty text filters the list.
                    newText?.let { constraint ->
                        if (constraint.isNotEmpty()) currencyViewModel.filter(newText)
                        else currencyViewModel.resetFilter()
                    }
                    // Returning true marks every text change as handled.
                    return true
                }
            })
        }
    }

    private fun handleEvents(event: Event) {
        when (event) {
            is Event.SelectCurrency -> {
                // The currency is sent back under these exact string keys, so the receiving screen
                // must read the same literals.
                returnData("ExpenseCallback.CURRENCY_EXTRA", event.currency, "ExpenseCallback.KEY")
            }
            is Event.Close -> {
                // Search may have opened the keyboard, so it is hidden before the fragment closes.
                hideKeyboard()
                closeFragment()
            }
        }
    }

    private fun updateUI(viewState: ViewState?) {
        ui {
            when (viewState) {
                is ViewState.CurrencyList -> {
                    currencyListAdapter.submitList(viewState.currencies) {
                        // Scroll back to the top once the new list is laid out
                        rvCurrency.post {
                            // The post delays this check until the new items are laid out, and the
                            // scroll is skipped when the list is already at the top.
                            if (!rvCurrency.isOnTop())
                                rvCurrency?.scrollToPosition(0)
                        }
                    }
                }
                is ViewState.FilteredCurrencyList -> {
                    // Filtered results use filterList instead of submitList, with the same scroll
                    // back to the top.
                    currencyListAdapter.filterList(viewState.currencies) {
                        rvCurrency.post {
                            if (!rvCurrency.isOnTop())
                                rvCurrency?.scrollToPosition(0)
                        }
                    }
                }
                // A null state leaves the screen unchanged.
                null -> Unit
            }
        }
    }
}
