/*
 * Turns the two welcome-screen choices into one-shot navigation events. continueClicked posts
 * NavigateToAuth at once. notReadyClicked first runs skipMigration inside async and posts
 * NavigateToMain only after that call returns.
 */
package saldo.receiptscanner.app.ui.splash.update.start

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.braterel.core.analytics.AnalyticsCore
import javax.inject.Inject
import saldo.receiptscanner.app.domain.usecase.account.SkipMigration
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.receiptscanner.app.ui.splash.Event
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class StartMigrationViewModel @Inject constructor(
    private val analyticsCore: AnalyticsCore,
    private val savedStateHandle: SavedStateHandle,
    private val skipMigration: SkipMigration
) : AppViewModel() {

    /**
     * postValue is used so posting works from whichever thread the async block runs on.
     */
    val event: SingleLiveEvent<Event> by lazy { SingleLiveEvent() }

    fun continueClicked() = event.postValue(Event.NavigateToAuth)

    fun notReadyClicked() {
        async {
            // If this throws, the NavigateToMain post below never runs.
            skipMigration()
            event.postValue(Event.NavigateToMain)
        }
    }
}
