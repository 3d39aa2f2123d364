/*
 * Drives a subscription paywall screen: once billing reports ready it loads one product, selects
 * its weekly plan and that plan's first offer by default, and publishes plan and trial flags
 * through LiveData view states. Plan taps and the trial switcher change the selection between
 * weekly and yearly plans and log analytics. Continuing first checks the restored purchase state,
 * then either shows a restored dialog or records the ids and asks the screen to launch the billing
 * flow. Purchase outcomes arrive through the PurchaseModule.PaywallCallback methods, which log
 * analytics and post one-shot events.
 */
package saldo.receiptscanner.app.ui.paywall

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.android.billingclient.api.Purchase
import com.braterel.core.analytics.AnalyticsCore
import com.braterel.core.lifecycle.SingleLiveEvent
import com.braterel.core.lifecycle.asProperty
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import saldo.auth.entities.billing.ProductOffer
import saldo.auth.entities.billing.ProductPlan
import saldo.auth.entities.billing.PurchaseProduct
import saldo.auth.entities.PurchaseState
import saldo.auth.modules.PurchaseModule
import saldo.receiptscanner.app.ui.base.AppViewModel

@HiltViewModel
class PaywallViewModel @Inject constructor(
    @ApplicationContext
    val ctx: Context,
    private val savedStateHandle: SavedStateHandle,
    private val purchaseModule: PurchaseModule,
    private val analyticsCore: AnalyticsCore
) : AppViewModel(), PurchaseModule.PaywallCallback {

    /**
     * Null until onBillingReady finishes loading; while null, subscriptionClicked does nothing and
     * updatePaywallUI posts a disabled paywall.
     */
    private var loadedProduct: PurchaseProduct? = null
    /**
     * Always the first offer of selectedPlan, or null; setWeeklyPlan and setYearlyPlan assign both
     * together.
     */
    private var selectedOffer: ProductOffer? = null
    private var selectedPlan: ProductPlan? = null

    /**
     * These three ids live in SavedStateHandle so the purchase callbacks can still report them
     * after the screen state is recreated; they stay null until subscriptionClicked sets them.
     */
    internal var purchaseId: String? by savedStateHandle.asProperty()
        private set
    internal var basePlanId: String? by savedStateHandle.asProperty()
        private set
    internal var offerId: String? by savedStateHandle.asProperty()
        private set
    /**
     * Read-only value under the "place" key, attached to almost every analytics event.
     */
    internal val place: String? get() = savedStateHandle["place"]

    private val paywallUIView by lazy { MutableLiveData<ViewState.PaywallUI>() }
    private val weeklyTrialView by lazy { MutableLiveData<ViewState.WeeklyTrial>() }
    private val loadingView by lazy { MutableLiveData<ViewState.Loading>() }
    private val restoreLoadingView by lazy { MutableLiveData<ViewState.RestoreLoading>() }

    override val viewState: List<MutableLiveData<out ViewState>> =
        listOf(paywallUIView, weeklyTrialView, loadingView, restoreLoadingView)
    /**
     * One-shot events for navigation, dialogs and the billing flow, which the screen consumes.
     */
    val event by lazy { SingleLiveEvent<Event>() }

    /**
     * Registering here means billing callbacks reach this instance from creation, and
     * paywall_shown is logged once per view model instance.
     */
    init {
        purchaseModule.setPaywallCallback(this)
        analyticsCore.sendEvent("paywall_shown") {
            put("place", place)
        }
    }

    /**
     * Does nothing unless a product is loaded and either the offer or the plan has subscription
     * details; the chosen details supply basePlanId, offerId and the offerToken for the billing
     * flow.
     */
    fun subscriptionClicked() {
        loadedProduct?.let { product ->
            // The selected offer's details take precedence over the plan's own details
            (selectedOffer?.subscriptionOfferDetails
                ?: selectedPlan?.subscriptionOfferDetails)?.let { offer ->
                checkIsAlreadyPaid { isAlreadyPaid ->
                    if (isAlreadyPaid) {
                        // A non-Free restored state shows the restored dialog instead of starting
                        // another purchase.
                        event.postValue(Event.RestoredSubscriptionDialog)
                    } else {
                        // Stored before the billing flow starts so later purchase callbacks can
                        // report which product, plan and offer were bought.
                        purchaseId = product.productDetails.productId
                        basePlanId = offer.basePlanId
                        offerId = offer.offerId
                        analyticsCore.sendEvent("paywall_continue_clicked") {
                            put("place", place)
                            put("purchase_id", purchaseId)
                            put("plan", basePlanId)
                            put("offer", offerId)
                        }
                        event.postValue(
                            Event.LaunchBillingFlow(
                                product,
                                offerToken = offer.offerToken
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Logged after the switch, so the event reports the new selection; with no yearly plan both
     * plan and offer are sent as null.
     */
    fun onYearlyClicked() {
        setYearlyPlan()

        analyticsCore.sendEvent("paywall_plan_changed") {
            put("plan", selectedPlan?.subscriptionOfferDetails?.basePlanId)
            put("offer", selectedOffer?.subscriptionOfferDetails?.offerId)
            put("place", place)
        }
    }

    fun onWeeklyClicked() {
        setWeeklyPlan()

        analyticsCore.sendEvent("paywall_plan_changed") {
            put("plan", selectedPlan?.subscriptionOfferDetails?.basePlanId)
            put("offer", selectedOffer?.subscriptionOfferDetails?.offerId)
            put("place", place)
        }
    }

    private fun setWeeklyPlan() {
        // Takes the first weekly plan; also() sets the offer to that plan's first offer, or null
        // when the plan is missing or has no offers.
        selectedPlan = loadedProduct?.availablePlans?.find { it.period.isWeekly() }.also {
            selectedOffer = it?.offers?.firstOrNull()
        }
        updatePaywallUI()
    }

    private fun setYearlyPlan() {
        selectedPlan = loadedProduct?.availablePlans?.find { it.period.isYearly() }.also {
            selectedOffer = it?.offers?.firstOrNull()
        }
        updatePaywallUI()
    }

    /**
     * After loading, the weekly plan becomes the default selection and the UI is refreshed.
     */
    override fun onBillingReady() {
        async {
            loadedProduct = purchaseModule.getProductDetails(PRODUCT_ID)
            setWeeklyPlan()
        }
    }

    /**
     * loadedProduct stays null here, so the refreshed UI is posted disabled with no plan flags.
     */
    override fun onBillingNotConnected() {
        analyticsCore.sendEvent("paywall_billing_unavailable") {
            put("reason", "connection_error")
            put("place", place)
        }
        event.postValue(Event.BillingUnavailable)
        updatePaywallUI()
    }

    /**
     * Close and back share one event name and differ only by the action value.
     */
    fun btnCloseClicked() {
        analyticsCore.sendEvent("paywall_close_clicked") {
            put("action", "closeButton")
            put("place", place)
        }

        closePaywall()
    }

    fun btnBackClicked() {
        analyticsCore.sendEvent("paywall_close_clicked") {
            put("action", "backButton")
            put("place", place)
        }

        closePaywall()
    }

    private fun closePaywall() = event.postValue(Event.Close)

    /**
     * The loading state stays on until acknowledgement; only onPurchaseNotAcknowledged turns it
     * off here.
     */
    override fun onPurchased(purchase: Purchase) {
        loadingView.postValue(ViewState.Loading(true))

        analyticsCore.sendEvent("subscription_purchased") {
            put("place", place)
            put("purchase_id", purchaseId)
            put("plan", basePlanId)
            put("offer", offerId)
        }
    }

    override fun onPurchasedFailed(reason: String) {
        analyticsCore.sendEvent("subscription_error") {
            put("reason", reason)
            put("place", place)
            put("purchase_id", purchaseId)
            put("plan", basePlanId)
            put("offer", offerId)
        }
        event.postValue(Event.ShowErrorMessage(reason))
    }

    override fun requirePlayServicesUpdate() {
        analyticsCore.sendEvent("paywall_billing_unavailable") {
            put("reason", "require_play_services_update")
            put("place", place)
        }
        event.postValue(Event.BillingUnavailable)
        updatePaywallUI()
    }

    /**
     * Logged with the same event as a failure, but no error message is shown.
     */
    override fun onPurchaseCanceled() {
        analyticsCore.sendEvent("subscription_error") {
            put("reason", "canceled")
            put("place", place)
            put("purchase_id", purchaseId)
            put("plan", basePlanId)
            put("offer", offerId)
        }
    }

    override fun onPurchaseAcknowledged() {
        analyticsCore.sendEvent("subscription_acknowledged") {
            put("place", place)
        }

        event.postValue(Event.SubscriptionBought)
    }

    /**
     * Turns off the loading state left on by onPurchased and surfaces the error message.
     */
    override fun onPurchaseNotAcknowledged(t: Throwable) {
        loadingView.postValue(ViewState.Loading(false))

        analyticsCore.sendEvent("subscription_not_acknowledged") { put("place", place) }

        event.postValue(Event.ShowErrorMessage(t.localizedMessage))
    }

    private fun updatePaywallUI() {
        // Looks only at the weekly plan's first offer, whatever is selected; with yearly selected
        // and a weekly trial offer, hasTrial is still true while hasFreeTrial is false.
        val hasTrial = loadedProduct
            ?.availablePlans
            ?.find { it.period.isWeekly() }
            ?.offers
            ?.firstOrNull()
            ?.type == ProductOffer.OfferType.TRIAL

        weeklyTrialView.postValue(ViewState.WeeklyTrial(hasTrial = hasTrial))

        // No plan selected, for example when the product failed to load, disables the paywall.
        val hasAnyPlanSelected = selectedPlan != null

        paywallUIView
            .postValue(
                ViewState.PaywallUI(
                    isEnabled = hasAnyPlanSelected,
                    isAnnual = selectedPlan?.period?.isYearly() ?: false,
                    isWeekly = selectedPlan?.period?.isWeekly() ?: false,
                    hasFreeTrial = selectedOffer?.type == ProductOffer.OfferType.TRIAL
                )
            )
    }

    /**
     * Any state other than Free counts as paid; on an error the message is posted and data is
     * null, so the action receives false. The restore spinner is shown for the whole check.
     */
    private fun checkIsAlreadyPaid(action: (Boolean) -> Unit) {
        restoreLoadingView.postValue(ViewState.RestoreLoading(true))

        purchaseModule.restorePurchaseState()
            .map {
                it != PurchaseState.Free
            }
            .call { data, error ->
                error?.let { event.postValue(Event.ShowErrorMessage(it.localizedMessage)) }
                action(data ?: false)
                restoreLoadingView.postValue(ViewState.RestoreLoading(false))
            }
    }

    fun restoreBtnClicked() {
        loadingView.postValue(ViewState.Loading(true))
        // Shows the general loading state as well as the restore spinner, and clears it once the
        // check answers.
        checkIsAlreadyPaid { restored ->
            loadingView.postValue(ViewState.Loading(false))

            if (restored) {
                event.postValue(Event.RestoredSubscriptionDialog)
            } else {
                event.postValue(Event.NotRestoredSubscriptionDialog)
            }
        }
    }

    fun alreadyPaidDialogOkClicked() {
        event.postValue(Event.SubscriptionBought)
    }

    fun supportChatClicked() {
        event.postValue(Event.OpenSupportChat)
    }

    /**
     * Weekly selected turns the switch off and moves to yearly; yearly or no selection turns it on
     * and moves to weekly.
     */
    fun switcherClicked() {
        if (selectedPlan?.period?.isWeekly() == true) {
            analyticsCore.sendEvent("paywall_trial_switch_changed") {
                put("enabled", false)
            }
            setYearlyPlan()
        } else {
            analyticsCore.sendEvent("paywall_trial_switch_changed") {
                put("enabled", true)
            }
            setWeeklyPlan()
        }
    }

    companion object {
        /**
         * The single product id queried in onBillingReady; every plan and offer comes from it.
         */
        private const val PRODUCT_ID = "receipt_saldo_premium_14.99"
    }
}
