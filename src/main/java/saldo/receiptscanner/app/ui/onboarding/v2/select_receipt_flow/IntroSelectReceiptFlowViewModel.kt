/*
 * Turns the two onboarding button clicks into one-shot Event values that the fragment observes,
 * and exposes one loading state to the base view model.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class IntroSelectReceiptFlowViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : AppViewModel() {

    private val loadingView by lazy { MutableLiveData<ViewState.Loading>() }

    val event: SingleLiveEvent<Event> by lazy { SingleLiveEvent<Event>() }

    override val viewState: List<MutableLiveData<ViewState.Loading>> = listOf(loadingView)

    fun takePhotoClicked() {
        // postValue may be called from any thread and delivers later on the main thread, so the
        // navigation runs after this method returns.
        event.postValue(Event.TakePhoto)
    }

    fun selectSampleClicked() {
        event.postValue(Event.SelectSample)
    }
}
