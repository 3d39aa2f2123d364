/*
 * Drives a monthly-subscription paywall: it reads launch arguments from SavedStateHandle,
 * publishes screen states through six LiveData streams plus one-shot navigation events, and starts
 * the Play Billing purchase flow. On creation it registers itself as the purchase module's paywall
 * callback, sends a "shown" analytics event and decides whether the deduction question screen
 * opens first, based on the onboarding version, the place argument and the deduction purpose flag.
 * Billing results arrive through the callback overrides. A successful purchase may record a local
 * expense and schedule a sync before the main screen opens. The callback is detached again in
 * onCleared.
 */
package saldo.receiptscanner.app.ui.paywall

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import saldo.auth.modules.AuthModule
import saldo.auth.modules.PurchaseModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.domain.usecase.account.DeleteAllLocalData
import saldo.receiptscanner.app.domain.usecase.account.GetSubsDeductionStatus
import saldo.receiptscanner.app.domain.usecase.account.SubsDeductionStatus
import saldo.receiptscanner.app.domain.usecase.account.UpdateSubsDeductionStatus
import saldo.receiptscanner.app.domain.usecase.expenses.CreateNewExpense
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense
import saldo.receiptscanner.app.domain.usecase.remote_config.GetFreeTrialMonthlySku
import saldo.receiptscanner.app.domain.usecase.remote_config.GetOnboardingVersion
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

/**
 * PARAM_PLACE is both a SavedStateHandle argument key and an analytics parameter. The close and
 * deduction flags are only read as arguments, while sku, version and reason are only sent as
 * analytics parameters.
 */
private const val PARAM_PLACE = "place"
private const val PARAM_ENTER_APP_ON_CLOSE = "enterAppOnClose"
private const val PARAM_OPEN_MAIN_ON_CLOSE = "openMainOnClose"
private const val PARAM_SHOW_DEDUCTION_FIRST = "showDeductionFirst"
private const val PARAM_SKU = "sku"
private const val PARAM_VERSION = "version"
private const val PARAM_REASON = "reason"

/**
 * These are compared with the place argument to choose the deduction question behaviour and the
 * close path.
 */
private const val PLACE_ONBOARDING = "onboarding"
private const val PLACE_SAVE_EXPENSE = "save_expense"

private const val EVENT_PAYWALL_SHOWN = "paywall_shown"
private const val EVENT_DEDUCTION_SCREEN_SHOWN = "deduction_screen_shown"
private const val EVENT_OFFER_SHOWN = "offer_shown"
private const val EVENT_PAYWALL_CONTINUE_CLICKED = "paywall_continue_clicked"
private const val EVENT_OFFER_SKIP_CLICKED = "offer_skip_clicked"
private const val EVENT_OFFER_DISCOUNT_CLICKED = "offer_discount_clicked"
private const val EVENT_PAYWALL_CLOSE_CLICKED = "paywall_close_clicked"
private const val EVENT_SUBSCRIPTION_PURCHASED = "subscription_purchased"
private const val EVENT_SUBSCRIPTION_ERROR = "subscription_error"
private const val EVENT_SUBSCRIPTION_ACKNOWLEDGED = "subscription_acknowledged"
private const val EVENT_SUBSCRIPTION_NOT_ACKNOWLEDGED = "subscription_not_acknowledged"
private const val EVENT_DEDUCTION_SCREEN_BTN_CLICKED = "deduction_screen_btn_clicked"
private const val EVENT_PAYWALL_DEDUCT_LINK_CLICKED = "paywall_deduct_link_clicked"

@HiltViewModel
class MonthlyPricePaywallViewModel @Inject constructor(
        @ApplicationContext context: Context,
        private val savedStateHandle: SavedStateHandle,
        private val analyticsCore: AnalyticsCore,
        private val purchaseModule: PurchaseModule,
        private val getFreeTrialMonthlySku: GetFreeTrialMonthlySku,
        private val authModule: AuthModule,
        private val deleteAllLocalData: DeleteAllLocalData,
        private val getSubsDeductionStatus: GetSubsDeductionStatus,
        private val setSubsDeductionStatus: UpdateSubsDeductionStatus,
        private val createNewExpense: CreateNewExpense,
        private val saveLocalExpense: SaveLocalExpense,
        private val getOnboardingVersion: GetOnboardingVersion
) : AppViewModel(), PurchaseModule.PaywallCallback {

    /**
     * This application context is used to format the price string and to schedule data sync after
     * a deducted purchase.
     */
    private val ctx by lazy { context }

    /**
     * Carries one-shot navigation requests (OpenMain or Close) to the screen.
     */
    val event by lazy { SingleLiveEvent<Event>() }

    private val monthlyPriceViewState by lazy { MutableLiveData<ViewState.MonthlyPrice>() }
    private val inProgressViewState by lazy { MutableLiveData<ViewState.TrialInProgress>() }
    private val specialOfferViewState by lazy { MutableLiveData<ViewState.SpecialOffer>() }
    private val deductionViewState by lazy { MutableLiveData<ViewState.DeductionOption>() }
    private val deductionQuestionViewState by lazy { MutableLiveData<ViewState.DeductionQuestion>() }
    private val paywallVersion by lazy { MutableLiveData<ViewState.PaywallVersionDependingOnOnboarding>() }

    /**
     * Read once at construction. Values 1, 2 and 3 select different branches in init, closeClicked
     * and the deduction question flag.
     */
    private val onboardingVersion = getOnboardingVersion()

    private val place: String?
        get() = savedStateHandle.get<String>(PARAM_PLACE)

    private val enterAppOnClose: Boolean
        get() = savedStateHandle.get<Boolean>(PARAM_ENTER_APP_ON_CLOSE) ?: false

    private val openMainOnClose: Boolean
        get() = savedStateHandle.get<Boolean>(PARAM_OPEN_MAIN_ON_CLOSE) ?: false

    /**
     * Each of these argument getters falls back to false when the argument is missing.
     */
    private val openDeductionQuestionFirst: Boolean
        get() = savedStateHandle.get<Boolean>(PARAM_SHOW_DEDUCTION_FIRST) ?: false

    /**
     * This is a snapshot taken at construction. handleDeductionExpenseCreating reads the value
     * afresh instead of using this field.
     */
    private val deductionPurpose = getSubsDeductionStatus.deductionPurpose()

    /**
     * This fixed id is used both to look up SKU details from the purchase module and as the sku
     * value in analytics.
     */
    internal val sku: String = "rs_monthly_trial_4.99"

    /**
     * Overrides the base class's list, so all six streams are exposed together.
     */
    override val viewState: List<MutableLiveData<out ViewState>> = listOf(
            monthlyPriceViewState, inProgressViewState,
            specialOfferViewState, deductionViewState,
            deductionQuestionViewState, paywallVersion
    )

    /**
     * Properties initialize in declaration order, so this field and the others above must stay
     * declared before init, which reads them.
     */
    private val calledFromOnboarding = place == PLACE_ONBOARDING

    init {
        // For example, a place of "save_expense" with version 1 and deductionPurpose true opens
        // the question screen. Version 2 ignores the place and needs the showDeductionFirst
        // argument instead.
        val placeForDeductionQuestionShowing = place == PLACE_SAVE_EXPENSE || place == PLACE_ONBOARDING

        async {
            analyticsCore.sendEvent(EVENT_PAYWALL_SHOWN) {
                put(PARAM_SKU, sku)
                put(PARAM_PLACE, place)
                put(PARAM_VERSION, "Review")
            }
            deductionViewState.postValue(ViewState.DeductionOption(deductionPurpose))
            // Version 1 requires a matching place plus the purpose flag, and version 2 requires
            // the purpose flag plus the showDeductionFirst argument. Any other version, 3
            // included, keeps the question screen closed.
            if (onboardingVersion == 1L) {
                handlePurposeScreenOpening((placeForDeductionQuestionShowing && deductionPurpose))
            }
            else if (onboardingVersion == 2L) {
                handlePurposeScreenOpening(deductionPurpose && openDeductionQuestionFirst)
            }
            else {
                handlePurposeScreenOpening(false)
            }
        }

        // Registering here lets onBillingReady and the purchase callbacks reach this instance.
        purchaseModule.setPaywallCallback(this)
        deductionViewState.postValue(ViewState.DeductionOption(true))
        // The trial-in-progress flag is true unless the paywall was opened from onboarding.
        inProgressViewState.postValue(ViewState.TrialInProgress(!calledFromOnboarding))
        // True only when the onboarding version is 3 and the deduction purpose is set.
        paywallVersion.postValue(
                ViewState.PaywallVersionDependingOnOnboarding(onboardingVersion == 3L && deductionPurpose)
        )
    }

    /**
     * The second state argument marks the version-3 layout. The "shown" event is sent only when
     * the screen actually opens.
     */
    private fun handlePurposeScreenOpening(open: Boolean) {
        if (open) {
            analyticsCore.sendEvent(EVENT_DEDUCTION_SCREEN_SHOWN)
        }
        deductionQuestionViewState.postValue(ViewState.DeductionQuestion(open, onboardingVersion == 3L))
    }

    fun onContinueClicked(activity: Activity) {
        launchBillingFlow(activity)
    }

    private fun showSpecialOffer() {
        analyticsCore.sendEvent(EVENT_OFFER_SHOWN)
        specialOfferViewState.postValue(ViewState.SpecialOffer(true))
    }

    private fun hideSpecialOffer() {
        specialOfferViewState.postValue(ViewState.SpecialOffer(false))
    }

    /**
     * If the SKU details lookup returns null, nothing happens: no analytics event is sent and no
     * billing flow starts. The continue event is therefore recorded only when the flow is actually
     * launched.
     */
    private fun launchBillingFlow(activity: Activity) {
        async {
            val skuDetails = purchaseModule.getSkuById(sku)
            if (null != skuDetails) {
                analyticsCore.sendEvent(EVENT_PAYWALL_CONTINUE_CLICKED) {
                    put(PARAM_SKU, sku)
                    put(PARAM_PLACE, place)
                }

                val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                purchaseModule.billingClient.launchBillingFlow(activity, params)
            }
        }
    }

    fun onSkipOfferClicked() {
        analyticsCore.sendEvent(EVENT_OFFER_SKIP_CLICKED)
        event.postValue(Event.OpenMain)
    }

    fun onGetMyOfferClicked() {
        analyticsCore.sendEvent(EVENT_OFFER_DISCOUNT_CLICKED)
        specialOfferViewState.postValue(ViewState.SpecialOffer(false))
    }

    fun closeClicked() {
        analyticsCore.sendEvent(EVENT_PAYWALL_CLOSE_CLICKED) {
            put(PARAM_SKU, sku)
            put(PARAM_PLACE, place)
        }
        // Under version 2, closing an onboarding paywall while the purpose is set reopens the
        // deduction question (with a false version-3 flag) instead of leaving. Otherwise,
        // openMainOnClose decides between OpenMain and Close.
        if (onboardingVersion == 2L && place == PLACE_ONBOARDING && deductionPurpose) {
            deductionQuestionViewState.postValue(ViewState.DeductionQuestion(true, false))
        }
        else if (openMainOnClose) {
            event.postValue(Event.OpenMain)
        } else {
            event.postValue(Event.Close)
        }
    }

    /**
     * Once billing is ready, the SKU's localized price is formatted into the "then per month"
     * string. Nothing is posted if the SKU is not found.
     */
    override fun onBillingReady() {
        async {
            val skuDetails = purchaseModule.getSkuById(sku)
            if (null != skuDetails) {
                monthlyPriceViewState.postValue(
                        ViewState.MonthlyPrice(ctx.getString(R.string.text_then_per_month, skuDetails.price))
                )
            }
        }
   }

    override fun onPurchaseCanceled() {}

    /**
     * The purchased SKU comes from the purchase itself, and is null if its list is empty.
     * Navigation to main is posted only after the expense handling in the same block finishes.
     */
    override fun onPurchased(purchase: Purchase) {
        analyticsCore.sendEvent(EVENT_SUBSCRIPTION_PURCHASED) {
            put(PARAM_SKU, purchase.skus.firstOrNull())
            put(PARAM_PLACE, place)
        }
        async {
            // create an expense if a subscription was deducted from expenses
            handleDeductionExpenseCreating()
            event.postValue(Event.OpenMain)
        }

    }

    /**
     * Returns early when there is no deduction purpose or the status is DELETED. Otherwise, it
     * marks the status DEDUCTED, creates and saves a local expense, then schedules a sync, in that
     * order.
     */
    private suspend fun handleDeductionExpenseCreating() {
        val deductionPurpose = getSubsDeductionStatus.deductionPurpose()
        val deductionStatus = getSubsDeductionStatus()
        if (!deductionPurpose || deductionStatus == SubsDeductionStatus.DELETED) return
        setSubsDeductionStatus(SubsDeductionStatus.DEDUCTED)

        // creating a new local expense
        val newExpense = createNewExpense(true)
        saveLocalExpense(newExpense)
        // uploading data
        scheduleSyncData(ctx)
    }

    /**
     * Only the failure is recorded here. No state or navigation changes, so the paywall stays
     * open.
     */
    override fun onPurchasedFailed(reason: String) {
        analyticsCore.sendEvent(EVENT_SUBSCRIPTION_ERROR) {
            put(PARAM_REASON, reason)
            put(PARAM_SKU, sku)
            put(PARAM_PLACE, place)
        }
    }

    override fun onPurchaseAcknowledged() {
        analyticsCore.sendEvent(EVENT_SUBSCRIPTION_ACKNOWLEDGED) {
            put(PARAM_SKU, sku)
            put(PARAM_PLACE, place)
        }
    }

    override fun onPurchaseNotAcknowledged(t: Throwable) {
        analyticsCore.sendEvent(EVENT_SUBSCRIPTION_NOT_ACKNOWLEDGED) {
            put(PARAM_SKU, sku)
            put(PARAM_PLACE, place)
        }
    }

    /**
     * Clearing the callback stops the purchase module from holding on to, or calling into, this
     * ViewModel after it is gone.
     */
    override fun onCleared() {
        super.onCleared()
        purchaseModule.setPaywallCallback(null)
    }

    /**
     * Hides the question screen and keeps the version-3 flag, leaving the paywall visible.
     */
    fun onDeductClicked() {
        analyticsCore.sendEvent(EVENT_DEDUCTION_SCREEN_BTN_CLICKED) {
            put("result", "continue")
        }
        deductionQuestionViewState.postValue(
                ViewState.DeductionQuestion(false, onboardingVersion == 3L)
        )
    }

    /**
     * Buying from the dialog goes through the same SKU lookup and billing path as Continue.
     */
    fun onDeductFromDialogClicked(activity: Activity) {
        launchBillingFlow(activity)
    }

    /**
     * Skipping leaves by the same openMainOnClose choice that closeClicked uses when the version-2
     * onboarding case does not apply.
     */
    fun onSkipDeductClicked() {
        analyticsCore.sendEvent(EVENT_DEDUCTION_SCREEN_BTN_CLICKED) {
            put("result", "skip")
        }

        if (openMainOnClose) {
            event.postValue(Event.OpenMain)
        } else {
            event.postValue(Event.Close)
        }
    }

    /**
     * Reopens the question screen with the second flag forced to true, whatever the onboarding
     * version.
     */
    fun onDeductInfoClicked() {
        analyticsCore.sendEvent(EVENT_PAYWALL_DEDUCT_LINK_CLICKED)
        deductionQuestionViewState.postValue(ViewState.DeductionQuestion(true, true))
    }
}
