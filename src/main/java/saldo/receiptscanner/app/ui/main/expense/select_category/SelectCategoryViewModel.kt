/*
 * Supplies the category list for a picker screen and turns user taps into one-shot events.
 * Normally categories mirrors the live updates stream. searchCategories detaches that stream and
 * posts a single filtered list. resetSearch attaches the stream again. emptyViewState holds the
 * empty-list message, and its icon shows only when no search is active.
 */
package saldo.receiptscanner.app.ui.main.expense.select_category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.domain.usecase.categories.GetCategories
import saldo.receiptscanner.app.domain.usecase.categories.GetCategoriesUpdates
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class SelectCategoryViewModel @Inject constructor(
    private val getCategories: GetCategories,
    getCategoriesUpdates: GetCategoriesUpdates
): AppViewModel() {

    private val liveCategories: LiveData<List<Category>> by lazy { getCategoriesUpdates() }

    val categories = MediatorLiveData<List<Category>>()
    val event: SingleLiveEvent<Event> by lazy { SingleLiveEvent<Event>() }

    private val loadingViewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }
    private val emptyViewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }

    override val viewState: List<MutableLiveData<ViewState>> = listOf(
        loadingViewState, emptyViewState
    )

    init {
        loadAllCategories()
    }

    private fun loadAllCategories() {
        categories.addSource(liveCategories) {
            categories.postValue(it)
        }
    }

    fun resetSearch() {
        updateEmptyState(isSearch = false)
        loadAllCategories()
    }

    private fun updateEmptyState(isSearch: Boolean) {
        emptyViewState.value =
            ViewState.Empty(R.string.text_empty_categories, !isSearch)
    }

    fun categorySelected(item: Category) {
        event.value = Event.SelectCategory(item)
    }

    fun backClicked() {
        event.value = Event.Close
    }

    fun searchCategories(query: String) {
        // An empty query counts as no search, so the empty state shows its icon again.
        updateEmptyState(query.isNotEmpty())
        // Detaching the stream first keeps later category updates from overwriting the filtered
        // result.
        categories.removeSource(liveCategories)

        async {
            categories.postValue(
                getCategories().filter {
                    // The match ignores case and looks for the query anywhere in the name, so
                    // "foo" matches "Food", and an empty query keeps every category.
                    it.name.contains(query, true)
                }
            )
        }
    }
}
