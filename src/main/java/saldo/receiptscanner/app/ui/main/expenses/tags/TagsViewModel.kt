/*
 * Loads tags with GetTags, keeps the full list in allTags and publishes it to tags as TagData
 * sorted by name. When not editable, a click toggles the tag's state and pickedTags, posts the row
 * position to redraw and publishes the picked tags to tagsResult. When editable, a click opens the
 * tag through event. inited has to run first, because it sets the mode and the first picks and
 * then starts the first load. A search shows a case-insensitive name filter of allTags, and the
 * other search calls show the full list again.
 */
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
    /**
     * The last loaded list. Searches and updateResult read from it, so it must be filled before
     * either is useful.
     */
    private val allTags = LinkedList<Tag>()
    val tags = MutableLiveData<List<TagData>>()
    val tagsResult = MutableLiveData<List<Tag>>()
    /**
     * Carries the adapter position of a row whose TagData state changed in place.
     */
    val updateTagAtPosition = SingleLiveEvent<Int>()
    val event by lazy { saldo.utils.lifecycle.SingleLiveEvent<Event>() }

    /**
     * IDs of the picked tags: those already on the expense, then as the user toggles them. Only
     * used when not editable.
     */
    private var pickedTags: List<Int> = emptyList()

    fun inited(editable: Boolean, pickedTags: List<Int>) {
        if (editable) {
            // Only the "place" value differs between the two modes.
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
        // Each resume rebuilds states from pickedTags, which holds the toggles made since inited.
        fetchTags()
    }

    private fun fetchTags() {
        async(
            {
                val tagsToShow: List<Tag> = getTags()
                // Clearing first keeps a reload on resume from adding the tags twice.
                allTags.clear()
                allTags.addAll(tagsToShow)
                showTags(allTags)
            },
            {
                // A missing connection gets its own dialog. Every other failure shows its
                // localized message.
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
            tags.postValue(tagsToShow
                .map { tag ->
                    // In editable mode every tag opens for editing instead of being picked
                    val state = tag.run {
                        // The checks run in order, so Editable overrides any id in pickedTags.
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
     * tagData is changed in place, so the shown row follows pickedTags without a new list.
     */
    fun onTagClicked(tagData: TagData, position: Int) {
        when (tagData.state) {
            TagState.Editable -> showEditableDialog(tagData.tag)
            TagState.Picked -> {
                tagData.state = TagState.NotPicked
                // Removing the id rebuilds the list, so the list that inited received is never
                // changed.
                pickedTags = pickedTags - tagData.tag.id
                updateTagAtPosition.postValue(position)
                updateResult()
            }

            TagState.NotPicked -> {
                tagData.state = TagState.Picked
                // Adds the id at the end, and updateResult sorts the output by name.
                pickedTags = pickedTags + tagData.tag.id
                updateTagAtPosition.postValue(position)
                updateResult()
            }

            else -> Unit
        }
    }

    private fun updateResult() {
        // Built from all tags, so picked tags that an active search hides are kept.
        tagsResult.postValue(allTags.filter { pickedTags.contains(it.id) }.sortedBy { it.name })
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
        showTags(allTags)
    }

    fun searchQuery(query: String) {
        async {
            // The match ignores case. Tags with a null name stay in every result.
            showTags(allTags.filter { it.name?.contains(query, true) ?: true })
        }
    }

}
