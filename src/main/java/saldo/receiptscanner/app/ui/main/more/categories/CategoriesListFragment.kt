/*
 * Shows the user's categories in a list and lets them search it, open a category for editing,
 * create a new one, or swipe one away with an undo window. The fragment passes clicks, swipes and
 * query text to CategoriesListViewModel and reacts to what it publishes. The categories list fills
 * the adapter and the empty view, events drive navigation or closing, and the view state fills the
 * empty placeholder. Deleting takes two steps: the adapter drops the row at once, and the view
 * model deletes it only when the snackbar goes away without its undo action. Top bar and status
 * bar colours follow the scroll position and whether search is open.
 */
package saldo.receiptscanner.app.ui.main.more.categories

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.ScrolledBindingFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.databinding.FragmentCategoriesListBinding
import saldo.utils.extensions.getThemeColor
import saldo.utils.extensions.toPx
import saldo.utils.extensions.hideKeyboard
import saldo.utils.extensions.isDarkTheme
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.showKeyboard
import saldo.utils.lifecycle.observe
import saldo.utils.extensions.observeViewState
import saldo.utils.recycler.SwipeToDeleteCallback
import saldo.utils.view.simple_search_view.SimpleOnQueryTextListener
import saldo.utils.view.simple_search_view.SimpleSearchViewListener

@AndroidEntryPoint(ScrolledBindingFragment::class)
class CategoriesListFragment : Hilt_CategoriesListFragment<FragmentCategoriesListBinding>() {

    /**
     * Injected by Hilt and used only to send this screen's analytics events.
     */
    @Inject
    lateinit var analyticsCore: AnalyticsCore

    private val categoriesListViewModel by viewModels<CategoriesListViewModel>()
    /**
     * Held by the fragment rather than the view, so the same adapter instance is reused if the
     * view is created again.
     */
    private val categoriesListAdapter by lazy { CategoriesListAdapter() }

    override var scrollContainerId = R.id.rvCategories

    /**
     * The binding goes through attachViews before its root is returned, so views and withViews
     * used later in this class refer to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCategoriesListBinding.inflate(inflater)
            .also(attachViews)
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsCore.sendEvent("categories_list_shown")

        observe(categoriesListViewModel.categories, ::handleCategories)
        observe(categoriesListViewModel.event, ::handleEvents)
        observeViewState(categoriesListViewModel.viewState, ::updateUI)

        withViews {
            rvCategories.adapter = categoriesListAdapter.apply {
                // A click on a category that is already selected is ignored; only an unselected
                // one is logged and sent for editing.
                setCategoryClick { category, selected ->
                    if (!selected) {
                        analyticsCore.sendEvent("categories_list_category_clicked") { put("title", category.name) }
                        categoriesListViewModel.editCategory(category)
                    }
                }
            }
        }

        val swipeToDeleteCallback = object : SwipeToDeleteCallback(ctx) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                super.onSwiped(viewHolder, direction)

                analyticsCore.sendEvent("categories_list_category_swiped_for_delete")
                // The position is captured now so that undo can put the category back at the same
                // index.
                val position = viewHolder.adapterPosition
                // The adapter gives back the swiped category, and rollbackCategoryOnPosition below
                // restores it at this position if undo is pressed.
                val category = categoriesListAdapter.getCategoryForDelete(position)

                withViews {
                    Snackbar
                        .make(rvCategories, getString(R.string.text_category_name_deleted, category.name), Snackbar.LENGTH_LONG)
                        .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                            // The category is deleted for good only if the undo action wasn't used
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                // Every dismissal other than the undo action counts as confirmed,
                                // so a timeout, a swipe-away or a newer snackbar replacing this
                                // one all lead to deleteCategory.
                                if (event != DISMISS_EVENT_ACTION) {
                                    categoriesListViewModel.deleteCategory(category)
                                }
                            }
                        })
                        .setAction(R.string.text_undo) {
                            analyticsCore.sendEvent("categories_list_undo_delete_clicked")
                            categoriesListAdapter.rollbackCategoryOnPosition(category, position)
                        }
                        .show()
                }
            }
        }

        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        // If the view binding is already gone, swipe handling is not attached.
        views?.rvCategories?.let {
            itemTouchHelper.attachToRecyclerView(it)
        }

        initControls()
    }

    /**
     * In a dark theme, colour marks scrolling: background colour at the top, surface colour once
     * scrolled. In a light theme, the toolbar gets 4dp of elevation instead.
     */
    override fun updateTopBar(isScrolledToTop: Boolean) = ui {
        if (ctx.isDarkTheme()) {
            val statusBarColor = ctx.getThemeColor(if (isScrolledToTop) R.attr.appColorBackground else R.attr.appColorSurface)
            // While search is open its listener has already set the status bar to the surface
            // colour, so scrolling must not override it.
            if (!searchView.isSearchOpen) {
                setStatusBarColor(statusBarColor)
            }
            toolbar.setBackgroundColor(statusBarColor)
        } else {
            toolbar.elevation = if (isScrolledToTop) 0f else 4.toPx.toFloat()
        }
    }

    private fun updateUI(viewState: ViewState) {
        // Only the Empty state changes the placeholder's text and icon; other states leave these
        // views as they are.
        if (viewState is ViewState.Empty) {
            views?.tvEmptyView?.setText(viewState.text)
            views?.ivEmptyView?.isVisible = viewState.iconIsVisible
        }
    }

    private fun handleEvents(event: Event) {
        when (event) {
            is Event.Close -> {
                // The keyboard may still be up from the search field, so it is hidden before the
                // fragment closes.
                hideKeyboard()
                closeFragment()
            }
            is Event.EditCategory -> {
                val arguments = Bundle().apply {
                    // The edit destination reads the category under this exact key, so the string
                    // must match on both sides.
                    putParcelable("CategoryCallback.EXPENSE_EXTRA", event.category)
                }
                findNavController().navigate(R.id.action_categories_list_edit_category, arguments)
            }
            is Event.CreateCategory -> findNavController().navigate(R.id.action_categories_list_create_category)
        }
    }

    private fun initControls() = withViews {
        btnTopBarClose.setOnSafeClickListener {
            categoriesListViewModel.backClicked()
        }

        btnCreateItem.setOnSafeClickListener {
            analyticsCore.sendEvent("categories_list_create_category_clicked")
            categoriesListViewModel.createCategoryClicked()
        }

        btnTopBarSave.setOnSafeClickListener {
            // Opens the search bar and puts the keyboard on its text field straight away.
            searchView.showSearch()
            searchView.searchEditText.showKeyboard()
        }
        searchView.setOnSearchViewListener(object : SimpleSearchViewListener() {
            override fun onSearchViewShown() {
                setStatusBarColor(ctx.getThemeColor(R.attr.appColorSurface))
                // Scrolls to the top so the filtered results are seen from their first item.
                rvCategories.smoothScrollToPosition(0)
            }

            override fun onSearchViewClosed() {
                // Closing search restores the full list and the normal status bar colour.
                categoriesListViewModel.resetSearch()
                setStatusBarColor(ctx.getThemeColor(R.attr.appColorBackground))
                rvCategories.smoothScrollToPosition(0)
            }
        })
        searchView.setOnQueryTextListener(object : SimpleOnQueryTextListener() {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Null text is skipped, but any other text, including an empty string, is sent to
                // searchCategories; returning true marks the change as handled.
                newText?.let { categoriesListViewModel.searchCategories(it) }
                return true
            }

            override fun onQueryTextCleared(): Boolean {
                // Clearing the query resets the list in the same way as closing search.
                categoriesListViewModel.resetSearch()
                return true
            }
        })
    }

    private fun handleCategories(data: List<Category>?) {
        // A null value is treated as an empty list, so the adapter is emptied and the empty view
        // is shown.
        val categories = data ?: listOf()

        categoriesListAdapter.updateCategories(categories)
        views?.emptyView?.isVisible = categories.isEmpty()
    }
}
