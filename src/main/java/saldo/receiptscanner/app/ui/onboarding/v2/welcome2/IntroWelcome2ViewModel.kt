/*
 * Backs the second welcome screen. It logs a "shown" analytics event when it is created. It turns
 * continue taps into a NextStep event for the fragment.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome2

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.braterel.core.analytics.AnalyticsCore
import javax.inject.Inject
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class IntroWelcome2ViewModel @Inject constructor(
  private val savedStateHandle: SavedStateHandle,
  private val analyticsCore: AnalyticsCore,
) : AppViewModel() {

  init {
    // Sent once per view model instance, so a configuration change that keeps the view model does
    // not log it again.
    analyticsCore.sendEvent("welcome_2nd_shown")
  }

  private val loadingView by lazy { MutableLiveData<ViewState.Loading>() }
  override val viewState = listOf(loadingView)

  val event by lazy { SingleLiveEvent<Event>() }

  fun btnContinueClicked() {
    // postValue queues the event for the main thread, so this call may come from any thread.
    event.postValue(Event.NextStep)
  }

}
