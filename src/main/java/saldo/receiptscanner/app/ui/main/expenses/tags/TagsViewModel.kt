package saldo.receiptscanner.app.ui.main.expenses.tags

import androidx.lifecycle.MutableLiveData

import com.braterel.core.analytics.AnalyticsCore
import com.braterel.core.lifecycle.SingleLiveEvent

import java.util.LinkedList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import saldo.auth.sso.entities.error.SaldoNoInternetException
import saldo.receiptscanner.app.data.entities.Tag
import saldo.receiptscanner.app.domain.usecase.tags.GetTags
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.receiptscanner.app.ui.main.expenses.tags.entities.Event
import saldo.receiptscanner.app.ui.main.expenses.tags.entities.TagData
import saldo.receiptscanner.app.ui.main.expenses.tags.entities.TagState

@HiltViewModel
class TagsViewModel @Inject constructor(
    private val getTags: GetTags,
    private val analyticsCore: AnalyticsCore,
) : AppViewModel() {

    private var editable: Boolean = false
    private val allTags = LinkedList<Tag>()
    val tags = MutableLiveData<List<TagData>>()
    val tagsResult = MutableLiveData<List<Tag>>()
    val updateTagAtPosition = SingleLiveEvent<Int>()
    val event by lazy { saldo.utils.lifecycle.SingleLiveEvent<Event>() }

    /**
     * IDs of tags already on the expense. Only used when not editable.
     */
    private var pickedTags: List<Int> = emptyList()

    fun inited(editable: Boolean, pickedTags: List<Int>) {
        if (editable) {
            analyticsCore.sendEvent("tagslist_shown") {
                put("place", "settings")
            }
        } else {
            analyticsCore.sendEvent("tagslist_shown") {
                put("place", "expense")
            }
        }
        this.editable = editable
        this.pickedTags = pickedTags
        fetchTags()
    }

    fun onResumed() {
        // Each resume rebuilds states from pickedTags, so toggles made since inited are not kept.
        fetchTags()
    }

    private fun fetchTags() {
        async(
            {
                val tagsToShow: List<Tag> = getTags()
                // Refills in place because allTags is a val that search filtering reads later.
                allTags.clear()
                allTags.addAll(tagsToShow)
                showTags(allTags)
            },
            {
                if (it is SaldoNoInternetException) {
                    event.postValue(Event.ShowNoInternetDialog)
                } else {
                    event.postValue(Event.ShowErrorDialog(it.localizedMessage))
                }
            }
        )
    }

    private fun showTags(tagsToShow: List<Tag>) {
        async {
            // Sorted by name. Tags with a null name sort first.
            tags.postValue(tagsToShow
                .map { tag ->
                    // In editable mode every tag opens for editing instead of being picked
                    val state = tag.run {
                        if (editable) TagState.Editable
                        else if (pickedTags.contains(id)) TagState.Picked
                        else TagState.NotPicked
                    }
                    TagData(
                        tag = tag,
                        state = state,
                    )
                }
                .sortedBy { it.tag.name })
        }
    }

    /**
     * tagData is changed in place. updateResult relies on that, since it reads the same objects
     * from tags.value.
     */
    fun onTagClicked(tagData: TagData, position: Int) {
        when (tagData.state) {
            TagState.Editable -> showEditableDialog(tagData.tag)
            TagState.Picked -> {
                tagData.state = TagState.NotPicked
                updateTagAtPosition.postValue(position)
                updateResult()
            }

            TagState.NotPicked -> {
                tagData.state = TagState.Picked
                updateTagAtPosition.postValue(position)
                updateResult()
            }

            else -> Unit
        }
    }

    private fun updateResult() {
        // Built only from the list now shown, so while a search is active, picked tags it hides
        // are left out.
        tagsResult.postValue(tags.value?.filter { it.state == TagState.Picked }?.map { it.tag } ?: emptyList())
    }

    private fun showEditableDialog(tag: Tag) =
        event.postValue(Event.OpenTag(tag))

    fun onCreateClicked() {
        event.postValue(Event.OpenTag(null))
    }

    fun onSearchOpened() {
        showTags(allTags)
    }

    fun onSearchClosed() {
        showTags(allTags)
    }

    fun resetSearch() {
        // Shows nothing at all, not the full list.
        showTags(emptyList())
    }

    fun searchQuery(query: String) {
        async {
            // Matching ignores case. A tag with a null name matches every query.
            showTags(allTags.filter { it.name?.contains(query, true) ?: true })
        }
    }

}
