/*
 * Drives the screen's logic. It sends a shown event to analytics once, when it is created. It
 * exposes a loading LiveData through viewState and posts NextStep when continue is clicked.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome3

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.braterel.core.analytics.AnalyticsCore
import javax.inject.Inject
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class IntroWelcome3ViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsCore: AnalyticsCore
) : AppViewModel() {

    init {
        // Report that the screen was shown
        analyticsCore.sendEvent("welcome_3nd_shown")
    }

    private val loadingView: MutableLiveData<ViewState.Loading> by lazy { MutableLiveData() }
    /**
     * The overridden list holds only loadingView, which starts with no value.
     */
    override val viewState: List<MutableLiveData<ViewState.Loading>> = listOf(loadingView)

    // Telling our View wich command to handle (it will happen once)
    val event: SingleLiveEvent<Event> by lazy { SingleLiveEvent() }

    fun btnContinueClicked() {
        // postValue delivers the event to observers later on the main thread, not during this
        // call.
        event.postValue(Event.NextStep)
    }

}
