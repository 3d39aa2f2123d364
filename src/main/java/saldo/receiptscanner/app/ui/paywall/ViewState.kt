/*
 * Sealed hierarchy of paywall screen states built on BaseViewState, where each subclass carries
 * only the fields for one part of the screen, so loading, pricing, trial and dialog states are
 * separate values rather than one combined record.
 */
package saldo.receiptscanner.app.ui.paywall

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {

    /**
     * Holds several independent flags in one state, unlike the single-field states below.
     */
    class PaywallUI(
            val isEnabled: Boolean,
            val isAnnual: Boolean,
            val isWeekly: Boolean,
            val hasFreeTrial: Boolean,
    ) : ViewState()

    class RestoreLoading(val isVisible: Boolean) : ViewState()
    class Loading(val isVisible: Boolean) : ViewState()
    class WeeklyTrial(val hasTrial: Boolean) : ViewState()

    // The trial paywall's states (MonthlyPricePaywallViewModel)
    class MonthlyPrice(val text: String) : ViewState()
    class TrialInProgress(val inProgress: Boolean) : ViewState()
    class SpecialOffer(val visible: Boolean) : ViewState()
    class DeductionOption(val enabled: Boolean) : ViewState()
    class DeductionQuestion(val visible: Boolean, val dialog: Boolean) : ViewState()
    class PaywallVersionDependingOnOnboarding(val thirdVersion: Boolean) : ViewState()

}
