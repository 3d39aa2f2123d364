/*
 * Drives the edit-category screen. init puts a working category and a baseline copy into
 * SavedStateHandle. nameChanged edits the working copy and re-checks the save button. saveClicked
 * closes at once when nothing differs from the baseline; otherwise it sends analytics, saves and
 * then closes. UI state goes out through the three LiveData in viewState, and navigation goes
 * through event. init must run first, since before it category is null and name edits are dropped.
 */
package saldo.receiptscanner.app.ui.main.more.categories.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.braterel.core.analytics.AnalyticsCore
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.domain.usecase.categories.CreateNewCategory
import saldo.receiptscanner.app.domain.usecase.categories.SaveCategory
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditCategoryViewModel @Inject constructor(
    private val saveCategory: SaveCategory,
    private val createNewCategory: CreateNewCategory,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsCore: AnalyticsCore
) : AppViewModel() {

    private var category: Category?
        get() = savedStateHandle.get("category")
        set(value) {
            savedStateHandle.set("category", value)
        }
    /**
     * Shallow copy of the category as it was when the screen was opened, used to detect changes.
     */
    private var originalCategory: Category?
        get() = savedStateHandle.get("originalCategory")
        set(value) {
            savedStateHandle.set("originalCategory", value)
        }

    // ViewState
    private val titleView: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }
    private val descriptionView: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }
    private val saveButtonView: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }
    override val viewState: List<MutableLiveData<ViewState>> = listOf(titleView, descriptionView, saveButtonView)

    // Events
    val event: SingleLiveEvent<Event> by lazy { SingleLiveEvent<Event>() }

    fun init(initialCategory: Category?) {
        async {
            // Skipping when a category is already stored keeps edits and the baseline restored
            // into the handle when init runs again.
            if (category == null) {
                // A copy is taken so name edits don't touch the caller's object; with no initial
                // category a new one comes from createNewCategory.
                category = initialCategory?.copy() ?: createNewCategory()
                // Baseline for the change check in saveClicked, taken with the category only.
                originalCategory = category?.copy()
            }
            updateCategoryUI()
        }
    }

    private fun updateCategoryUI() {
        titleView.postValue(ViewState.TitleView(category?.name))
        updateSaveButtonUI()
    }

    private fun updateSaveButtonUI() {
        // A null category, a null name or a name of only spaces, such as "  ", disables the
        // button.
        val isValid = category?.name?.isNotBlank() == true
        saveButtonView.postValue(ViewState.SaveButton(isEnabled = isValid))
    }

    fun nameChanged(name: String) {
        category?.name = name
        updateSaveButtonUI()
    }

    fun saveClicked() {
        // Uses equals, so a name typed away and then back to its first value counts as no change.
        if (category == originalCategory) {
            // Nothing has been changed.
            event.postValue(Event.Close)
            return
        }

        analyticsCore.sendEvent(
            if (category?.updatedAt == 0L) {
                "categories_list_category_saved"
            } else {
                "categories_list_category_created"
            }
        ) {
            put("title", category?.name ?: "")
        }

        Timber.i("Category is $category")

        Timber.i("Original category is $originalCategory")

        async {
            category?.let {
                saveCategory(it, false)
            }
            // Posted only after saveCategory returns, so the screen closes once the save call
            // ends; a null category closes without saving.
            event.postValue(Event.Close)
        }
    }

    fun closeClicked() {
        event.postValue(Event.Close)
    }
}
