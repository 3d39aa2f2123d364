/*
 * Backs the fourth welcome screen: it reports that the screen was shown, and turns continue clicks
 * into a NextStep event for the fragment.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome4

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.braterel.core.analytics.AnalyticsCore
import javax.inject.Inject
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class IntroWelcome4ViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsCore: AnalyticsCore
) : AppViewModel() {

    /**
     * Runs once per view model instance, so the shown event is sent when the view model is
     * created.
     */
    init {
        analyticsCore.sendEvent("welcome_4nd_shown")
    }
    private val loadingView by lazy { MutableLiveData<ViewState.Loading>() }

    override val viewState = listOf(loadingView)

    val event by lazy { SingleLiveEvent<Event>() }

    fun btnContinueClicked() {
        event.postValue(Event.NextStep)
    }
}
