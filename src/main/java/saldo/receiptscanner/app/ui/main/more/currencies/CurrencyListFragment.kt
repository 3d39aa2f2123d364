/*
 * Lets the user browse, search and pick a currency from a list. The layout is inflated in
 * onCreateView, then onViewCreated subscribes to the CurrencyViewModel's events and view state
 * before wiring the controls in initControls. User actions such as tapping a currency, closing or
 * typing a search query go to the view model. It answers with ViewState values that updateUI hands
 * to the injected adapter, or with Event.Close, which hides the keyboard and closes the fragment.
 * The top bar's look follows the scroll position and whether the search view is open.
 */
package saldo.receiptscanner.app.ui.main.more.currencies

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.ScrolledBindingFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentCurrencyListBinding
import saldo.utils.extensions.getThemeColor
import saldo.utils.extensions.hideKeyboard
import saldo.utils.extensions.isDarkTheme
import saldo.utils.extensions.isOnTop
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.showKeyboard
import saldo.utils.extensions.toPx
import saldo.utils.lifecycle.observe
import saldo.utils.lifecycle.observeViewState
import saldo.utils.view.simple_search_view.SimpleOnQueryTextListener
import saldo.utils.view.simple_search_view.SimpleSearchViewListener

@AndroidEntryPoint(ScrolledBindingFragment::class)
class CurrencyListFragment : Hilt_CurrencyListFragment<FragmentCurrencyListBinding>() {

    @Inject
    lateinit var currencyListAdapter: CurrencyListAdapter

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    internal val currencyViewModel: CurrencyViewModel by viewModels()

    override var scrollContainerId = R.id.rvCurrency

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentCurrencyListBinding
        .inflate(inflater)
        .also { attachViews(it) }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(currencyViewModel.event, ::handleEvents)
        observeViewState(currencyViewModel.viewState, ::updateUI)
        initControls()
    }

    /**
     * In dark theme the toolbar uses the background colour at the top and the surface colour once
     * scrolled. The status bar is left alone while search is open, because onSearchViewShown has
     * already set it to surface. In light theme only the elevation changes: 0 at the top, 4 dp
     * otherwise.
     */
    override fun updateTopBar(isScrolledToTop: Boolean) = ui {
        if (ctx.isDarkTheme()) {
            val color = if (isScrolledToTop) R.attr.appColorBackground else R.attr.appColorSurface
            val statusBarColor = ctx.getThemeColor(color)
            if (!searchView.isSearchOpen) setStatusBarColor(statusBarColor)
            toolbar.setBackgroundColor(statusBarColor)
        } else {
            toolbar.elevation = if (isScrolledToTop) 0f else 4.toPx.toFloat()
        }
    }

    private fun initControls() = withViews {
        rvCurrency.adapter = currencyListAdapter
        // Each tap first logs the currency code under "currency_selected" and then passes the
        // selection to the view model.
        currencyListAdapter.currencyClick = { currency ->
            analyticsCore.sendEvent("currency_selected") {
                put("currency", currency.code)
            }

            currencyViewModel.selectCurrency(currency)
        }
        btnTopBarClose.setOnSafeClickListener {
            currencyViewModel.backClicked()
        }

        btnTopBarSearch.setOnSafeClickListener {
            // Opening the search also raises the keyboard on its text field so typing can start at
            // once.
            searchView.showSearch()
            searchView.searchEditText.showKeyboard()
        }

        searchView.setOnSearchViewListener(object : SimpleSearchViewListener() {
            override fun onSearchViewShown() {
                val statusBarColor = ctx.getThemeColor(R.attr.appColorSurface)
                setStatusBarColor(statusBarColor)
            }

            override fun onSearchViewClosed() {
                // Closing search restores the background status bar colour and drops any filter,
                // so the full list comes back.
                val statusBarColor = ctx.getThemeColor(R.attr.appColorBackground)
                setStatusBarColor(statusBarColor)
                currencyViewModel.resetFilter()
            }
        })

        searchView.setOnQueryTextListener(object : SimpleOnQueryTextListener() {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Null text is ignored, while an empty string, as after clearing the field, resets
                // the filter rather than filtering by "". Returning true reports the change as
                // handled.
                if (newText != null) {
                    if (newText.isNotEmpty()) {
                        currencyViewModel.filter(newText)
                    } else {
                        currencyViewModel.resetFilter()
                    }
                }
                return true
            }
        })
    }

    private fun handleEvents(event: Event) {
        when (event) {
            is Event.Close -> {
                // The keyboard is hidden before closing, since the search field may still hold
                // focus.
                hideKeyboard()
                closeFragment()
            }
        }
    }

    private fun updateUI(viewState: ViewState?) = ui {
        when (viewState) {
            is ViewState.CurrencyList -> {
                // The callback runs once the adapter has taken the new list. Posting queues the
                // scroll on the view's message loop, and it jumps to position 0 only when the list
                // is not already at the top.
                currencyListAdapter.submitList(viewState.currencies) {
                    rvCurrency.post {
                        if (!rvCurrency.isOnTop()) {
                            rvCurrency?.scrollToPosition(0)
                        }
                    }
                }
            }
            is ViewState.FilteredCurrencyList -> {
                currencyListAdapter.filterList(viewState.currencies) {
                    rvCurrency.post {
                        if (!rvCurrency.isOnTop()) {
                            rvCurrency?.scrollToPosition(0)
                        }
                    }
                }
            }
            // A null state leaves the screen as it is.
            null -> Unit
        }
    }
}
