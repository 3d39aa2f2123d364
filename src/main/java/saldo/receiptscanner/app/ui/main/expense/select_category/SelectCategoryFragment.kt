/*
 * Shows a searchable list of categories for an expense and passes the picked one back to the
 * screen that opened it. onViewCreated logs a shown event, subscribes to the view model's
 * categories, events and view state, then attaches the adapter and wires the controls. Taps, close
 * and search text all go to SelectCategoryViewModel, which answers through those streams. The
 * fragment then refills the list and empty view, closes itself or returns the category.
 */
package saldo.receiptscanner.app.ui.main.expense.select_category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.databinding.FragmentSelectCategoryBinding
import saldo.receiptscanner.app.ui.base.BaseFragment
import saldo.receiptscanner.app.ui.main.more.categories.CategoriesListAdapter
import saldo.receiptscanner.app.utils.returnData
import saldo.utils.extensions.getThemeColor
import saldo.utils.extensions.hideKeyboard
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.showKeyboard
import saldo.utils.lifecycle.observe
import saldo.utils.extensions.observeViewState
import saldo.utils.view.simple_search_view.SimpleOnQueryTextListener
import saldo.utils.view.simple_search_view.SimpleSearchViewListener

@AndroidEntryPoint(BaseFragment::class)
class SelectCategoryFragment : Hilt_SelectCategoryFragment<FragmentSelectCategoryBinding>() {

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    private val selectCategoryViewModel: SelectCategoryViewModel by viewModels()

    /**
     * Lazy and tied to the fragment, not its view, so one adapter instance is reattached to the
     * RecyclerView each time the view is created.
     */
    private val categoriesListAdapter: CategoriesListAdapter by lazy {
        CategoriesListAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSelectCategoryBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsCore.sendEvent("categories_list_shown") {
            put("parent_screen", "expense")
        }

        // Each stream drives one handler: categories fill the list, events close or return data,
        // and view state sets the empty-view text and icon.
        selectCategoryViewModel.apply {
            observe(categories, ::handleCategories)
            observe(event, ::handleEvents)
            observeViewState(viewState, ::updateUI)
        }

        withViews {
            categoriesListAdapter.apply {
                // The tap is only logged and reported to the view model. The category is returned
                // later, when an Event.SelectCategory reaches handleEvents.
                setCategoryClick { category, _ ->
                    analyticsCore.sendEvent("categories_list_category_clicked") {
                        put("parent_screen", "expense")
                        put("title", category.name)
                    }
                    selectCategoryViewModel.categorySelected(category)
                }
            }
            rvCategories.adapter = categoriesListAdapter
        }

        initControls()
    }

    private fun updateUI(viewState: ViewState) {
        when (viewState) {
            is ViewState.Empty -> {
                // Uses the nullable views, so a state that arrives while no view exists changes
                // nothing.
                views?.tvEmptyView?.setText(viewState.text)
                views?.ivEmptyView?.isVisible = viewState.iconIsVisible
            }
        }
    }

    private fun handleEvents(event: Event) {
        when (event) {
            is Event.Close -> {
                // The keyboard may still be open from the search field, so it is hidden before the
                // fragment closes.
                hideKeyboard()
                closeFragment()
            }
            is Event.SelectCategory -> {
                // The category goes back under these literal key strings, so the receiving side
                // must read the same two strings.
                returnData("CategoryCallback.EXPENSE_EXTRA", event.category, "CategoryCallback.KEY")
            }
        }
    }

    private fun initControls() {
        withViews {
            btnClose.setOnSafeClickListener {
                selectCategoryViewModel.backClicked()
            }

            btnSearch.setOnSafeClickListener {
                searchView.showSearch()
                searchView.searchEditText.showKeyboard()
            }

            searchView.setOnSearchViewListener(object : SimpleSearchViewListener() {
                // Closing the search restores the full list and the background-coloured status
                // bar. Showing it switches the bar to the surface colour.
                override fun onSearchViewClosed() {

                    selectCategoryViewModel.resetSearch()

                    val themeColor = ctx.getThemeColor(R.attr.appColorBackground)
                    setStatusBarColor(themeColor)
                }

                override fun onSearchViewShown() {
                    val themeColor = ctx.getThemeColor(R.attr.appColorSurface)
                    setStatusBarColor(themeColor)
                }
            })

            searchView.setOnQueryTextListener(object : SimpleOnQueryTextListener() {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null query is ignored, but an empty string is still passed on as a search.
                    newText?.let {
                        selectCategoryViewModel.searchCategories(newText)
                    }
                    return true
                }

                override fun onQueryTextCleared(): Boolean {
                    selectCategoryViewModel.resetSearch()
                    return true
                }
            })
        }
    }

    private fun handleCategories(data: List<Category>?) {
        // A null list is treated as empty. For example, a search with no matches yields zero
        // items, so emptyView becomes visible.
        val categoriesList: List<Category> = data ?: emptyList()
        categoriesListAdapter.updateCategories(categoriesList)
        views?.emptyView?.isVisible = categoriesList.isEmpty()
    }
}
