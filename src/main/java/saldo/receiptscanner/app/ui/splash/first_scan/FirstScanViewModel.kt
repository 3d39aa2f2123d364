/*
 * Holds the logic of the onboarding scan screen: it logs analytics when the screen is shown and
 * when each button is pressed, then posts a FirstScanEvent that the fragment maps to navigation.
 */
package saldo.receiptscanner.app.ui.splash.first_scan

import dagger.hilt.android.lifecycle.HiltViewModel
import com.braterel.core.analytics.AnalyticsCore
import javax.inject.Inject
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class FirstScanViewModel @Inject constructor(
    private val analyticsCore: AnalyticsCore,
    private val isPremiumUser: IsPremiumUser,
) : AppViewModel() {

    val event = SingleLiveEvent<FirstScanEvent>()

    /**
     * Sent once per view model instance, so a configuration change that keeps the instance does
     * not resend it.
     */
    init {
        analyticsCore.sendEvent("onboardingScan_shown")
    }

    fun onScanClicked() {
        analyticsCore.sendEvent("onboardingScan_scan_clicked")
        event.postValue(FirstScanEvent.OpenScanner)
    }

    /**
     * Skipping sends premium users straight to main and everyone else to the paywall; both the
     * premium check and the analytics call run inside async.
     */
    fun onSkipScanningClicked() {
        async {
            analyticsCore.sendEvent("onboardingScan_withoutScan_clicked")
            if (isPremiumUser()) {
                event.postValue(FirstScanEvent.OpenMain)
            } else {
                event.postValue(FirstScanEvent.OpenPaywall)
            }
        }
    }
}
