/*
 * Backs a screen that creates, renames or deletes one tag. Name edits update `saveButtonState` and
 * clear `errorMessage`. Save and delete run inside `async` blocks with an error handler. Their
 * outcome comes back either as a one-shot `Event` (close, error dialog, no-internet dialog) or
 * through the inline error and button state. Set `initialName` before edits arrive, so an
 * unchanged name keeps save disabled.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags.tag

import androidx.lifecycle.MutableLiveData
import com.braterel.core.analytics.AnalyticsCore
import com.braterel.core.lifecycle.BaseViewModel
import com.braterel.core.lifecycle.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import saldo.auth.sso.entities.error.SaldoNoInternetException
import saldo.receiptscanner.app.data.entities.Tag
import saldo.receiptscanner.app.domain.usecase.tags.DeleteTag
import saldo.receiptscanner.app.domain.usecase.tags.PostTag
import saldo.receiptscanner.app.ui.main.expenses.tags.tag.entities.Event

@HiltViewModel
class TagViewModel @Inject constructor(
    private val deleteTag: DeleteTag,
    private val postTag: PostTag,
    private val analyticsCore: AnalyticsCore
) : BaseViewModel() {

    val event: SingleLiveEvent<Event> by lazy { SingleLiveEvent<Event>() }

    val saveButtonState = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    var initialName: String = ""

    /**
     * Each edit clears the last inline error. Save is enabled only for a non-blank name that
     * differs from `initialName`, so "  " or the untouched name gives false.
     */
    fun onNameChanged(name: String) {
        errorMessage.postValue("")
        // save button activation logic
        saveButtonState.postValue(name.isNotBlank() && name != initialName)
    }

    fun onDeleteClicked(id: Int?) {
        // A null id is passed to `deleteTag` as 0.
        async(
            block = {
                deleteTag(id ?: 0)
                // analytics
                analyticsCore.sendEvent("tagslist_tag_deleted")
                event.postValue(Event.Close)
            },
            errorHandler = { event.postValue(Event.ShowErrorDialog(message = it.localizedMessage)) }
        )
    }

    fun onSaveClicked(id: Int?, name: String) {
        async(
            block = {
                val tagName = name.trimEnd()
                val tag = Tag(id = (id ?: 0), name = tagName)

                val result = postTag(tag)
                if (result.success) {
                    // The analytics event and `Close` are sent only when `postTag` reports
                    // success.
                    handleSaveEventTracking(id, tagName)
                    event.postValue(Event.Close)
                } else {
                    val errorText = result.errorText
                    // A failure with no error text is handled like a lost connection.
                    if (errorText.isNullOrBlank()) {
                        event.postValue(Event.ShowNoInternetDialog)
                    } else {
                        errorMessage.postValue(errorText ?: "error")
                        // Save stays disabled until the next `onNameChanged` call re-evaluates it.
                        saveButtonState.postValue(false)
                    }
                }
            },
            errorHandler = {
                if (it is SaldoNoInternetException) {
                    event.postValue(Event.ShowNoInternetDialog)
                } else {
                    event.postValue(Event.ShowErrorDialog(message = it.localizedMessage))
                }
            }
        )
    }

    private fun handleSaveEventTracking(id: Int?, tagName: String) {
        // if id > 0 this is an update operation
        val event = if ((id ?: 0) > 0) "tagslist_tag_renamed" else "tagslist_tag_created"
        analyticsCore.sendEvent(event) {
            // Sends the trimmed name, not the raw input.
            put("name", tagName)
        }
    }
}
