/*
 * Backs the first welcome screen. It logs welcome_shown once per view model instance and turns
 * continue clicks into a NextStep event for the fragment to act on.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome1

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.braterel.core.analytics.AnalyticsCore
import javax.inject.Inject
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
internal class IntroWelcome1ViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsCore: AnalyticsCore
) : AppViewModel() {
    init {
        // Because init runs only when the view model is created, a retained instance does not log
        // this again after rotation.
        analyticsCore.sendEvent("welcome_shown")
    }
    private val loadingView: MutableLiveData<ViewState.Loading> by lazy {
        MutableLiveData<ViewState.Loading>()
    }
    /**
     * Only the loading state is exposed, and nothing here posts a value to it.
     */
    override val viewState = listOf(loadingView)
    val event: SingleLiveEvent<Event> by lazy { SingleLiveEvent() }

    fun btnContinueClicked() {
        // postValue hands the event to the main thread asynchronously instead of setting it at
        // once.
        event.postValue(Event.NextStep)
    }
}
