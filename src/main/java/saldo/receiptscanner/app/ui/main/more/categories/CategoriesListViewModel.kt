/*
 * Feeds the categories list screen from one MediatorLiveData whose source is switched between the
 * full category stream and a per-query search stream. searchCategories detaches both before
 * attaching the new search result, and resetSearch (through loadAllCategories) detaches the search
 * and reattaches the full stream. User actions become one-shot Events, and whether the empty
 * message shows its icon depends on whether a search is active.
 */
package saldo.receiptscanner.app.ui.main.more.categories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.domain.usecase.categories.DeleteCategory
import saldo.receiptscanner.app.domain.usecase.categories.GetCategoriesUpdates
import saldo.receiptscanner.app.domain.usecase.categories.SearchCategoriesUpdates
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.receiptscanner.app.utils.logException
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
internal class CategoriesListViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val deleteCategory: DeleteCategory,
    private val searchCategoriesUpdates: SearchCategoriesUpdates,
    getCategoriesUpdates: GetCategoriesUpdates,
    private val analyticsCore: AnalyticsCore
) :
    AppViewModel() {

    /**
     * The search stream attached last, kept so it can be detached on the next search or on reset.
     */
    private var liveSearchCategories: LiveData<List<Category>>? = null

    private val ctx by lazy { context }

    private val liveCategories by lazy {
        getCategoriesUpdates.invoke()
    }

    val categories = MediatorLiveData<List<Category>>()

    val event: SingleLiveEvent<Event> by lazy { SingleLiveEvent<Event>() }

    private val loadingViewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }
    private val emptyViewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }
    override val viewState = listOf(loadingViewState, emptyViewState)

    /**
     * Runs after the properties above are initialised, so categories and liveCategories are ready,
     * and the screen starts on the full list.
     */
    init {
        loadAllCategories()
    }

    private fun loadAllCategories() {
        removeLiveUpdates(liveSearchCategories)
        addLiveUpdates()
    }

    fun resetSearch() {
        updateEmptyState(false)
        loadAllCategories()
    }

    /**
     * The icon shows only outside a search: an empty query gives isSearch false and a visible
     * icon, while "ab" hides it.
     */
    private fun updateEmptyState(isSearch: Boolean) {
        emptyViewState.value =
            ViewState.Empty(R.string.text_empty_categories, !isSearch)
    }

    fun editCategory(item: Category) {
        event.value = Event.EditCategory(item)
    }

    fun createCategoryClicked() {
        event.value = Event.CreateCategory
    }

    fun backClicked() {
        event.value = Event.Close
    }

    fun deleteCategory(category: Category) {
        async { deleteCategory.invoke(category) }
    }

    fun searchCategories(query: String) {
        updateEmptyState(query.isNotEmpty())
        removeLiveUpdates()
        removeLiveUpdates(liveSearchCategories)
        val data = searchCategoriesUpdates.invoke(query)
        addLiveUpdates(data)
        liveSearchCategories = data
    }

    /**
     * Each call makes a new observer lambda, so adding a source that is still attached makes
     * addSource throw; that case is logged rather than crashing.
     */
    private fun addLiveUpdates(liveData: LiveData<List<Category>>? = liveCategories) {
        if (liveData != null) {
            try {
                categories.addSource(liveData) {
                    categories.postValue(it)
                }
            } catch (e: IllegalArgumentException) {
                logException(e)
            }
        }
    }

    private fun removeLiveUpdates(liveData: LiveData<List<Category>>? = liveCategories) {
        if (liveData != null) {
            categories.removeSource(liveData)
        }
    }

    /**
     * Passes the application context kept from injection, which outlives this view model.
     */
    override fun onCleared() {
        scheduleSyncData(ctx)
        super.onCleared()
    }
}
