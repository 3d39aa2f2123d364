/*
 * Connects screens to a purchase module. It registers itself as the module's paywall callback at
 * construction and unregisters when cleared. It turns purchase outcomes into analytics events
 * tagged with the current paywall place, and publishes billing events on two observable streams.
 * Buying by id proceeds only when the billing client is ready; otherwise the id is held and
 * replayed from onBillingReady. The resolved SKU details become launch-flow parameters, sent
 * either to the activity stream or to the general stream.
 */
package saldo.receiptscanner.app.ui.base.billing

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import saldo.auth.modules.PurchaseModule
import saldo.receiptscanner.app.domain.usecase.account.SendUserProperties
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent
import timber.log.Timber

@HiltViewModel
class BillingViewModel @Inject constructor(
    internal val purchaseModule: PurchaseModule,
    private val analyticsCore: AnalyticsCore,
    private val sendUserProperties: SendUserProperties,
    @ApplicationContext ctx: Context,
    private val savedStateHandle: SavedStateHandle
) : AppViewModel(),
    PurchaseModule.PaywallCallback {

    /**
     * Holds at most one id, so a second buy call before readiness overwrites the first.
     */
    private var pendingSkuIdForBuyFromPush: String? = null
    /**
     * Attached to every analytics event below, and stays unknown until setPaywallPlace is called.
     */
    internal var paywallPlace = "unknown"

    val billingClient: BillingClient
        get() = purchaseModule.billingClient

    fun setPaywallPlace(place: String) {
        paywallPlace = place

        // Lets a caller that sets the place after the connection is up still receive a connected
        // result.
        if (purchaseModule.billingClient.isReady) {
            billingEvent.postValue(BillingEvent.BillingConnectionResult(true))
        }
    }

    suspend fun getSkuListById(ids: List<String>): List<SkuDetails> {
        return purchaseModule.getSkuListById(ids)
    }

    fun buy(skuId: String) {
        Timber.d("Trying to buy $skuId. billingClient is ready: ${purchaseModule.billingClient.isReady}")
        if (purchaseModule.billingClient.isReady) {
            async {
                Timber.d("Loading sku $skuId.")
                // An id that resolves to no SKU ends silently, with no event posted.
                purchaseModule.getSkuById(skuId)?.let {
                    Timber.d("Sku loaded. launch billing flow. ")
                    // Launch requests that start from an id always go to activityBillingEvent, not
                    // billingEvent.
                    buy(it, true)
                }
            }
        } else {
            Timber.d("Add pending sku $skuId.")
            pendingSkuIdForBuyFromPush = skuId
        }
    }

    fun buy(sku: SkuDetails, fromActivity: Boolean = false) {
        // MainScope runs on the main dispatcher, so the value is set directly instead of being
        // posted.
        MainScope().launch {
            val targetEvent = if (fromActivity) activityBillingEvent else billingEvent
            val params = BillingFlowParams.newBuilder().setSkuDetails(sku).build()
            targetEvent.value = BillingEvent.LaunchBillingFlow(params)
        }
    }

    val billingEvent by lazy { SingleLiveEvent<BillingEvent>() }

    val activityBillingEvent by lazy { SingleLiveEvent<BillingEvent>() }

    /**
     * Without this registration the module's callbacks never reach this model; onCleared passes
     * null to detach it.
     */
    init {
        purchaseModule.setPaywallCallback(this)
    }

    override fun onBillingReady() {
        // Replays the stored id through buy, then clears it, so a later readiness callback does
        // not buy again.
        pendingSkuIdForBuyFromPush?.let {
            Timber.d("Found pending sku $it.")
            buy(it)
        }
        pendingSkuIdForBuyFromPush = null
        billingEvent.postValue(BillingEvent.BillingConnectionResult(true))
    }

    override fun onPurchased(purchase: Purchase) {
        analyticsCore.sendEvent("subscription_purchased") {
            put("sku", purchase.skus)
            put("order_id", purchase.orderId)
            put("place", paywallPlace)
        }
        billingEvent.postValue(BillingEvent.PurchaseSuccess)
    }

    /**
     * Cancellation sends no analytics and posts no event.
     */
    override fun onPurchaseCanceled() {
    }

    /**
     * Failures are reported to analytics only; no PurchaseError event is posted here.
     */
    override fun onPurchasedFailed(reason: String) {
        analyticsCore.sendEvent("subscription_error") {
            put("reason", reason)
            put("place", paywallPlace)
        }
    }

    /**
     * Acknowledgement events record the place under the key paywall, whereas purchase events use
     * place.
     */
    override fun onPurchaseAcknowledged() {
        analyticsCore.sendEvent("subscription_acknowledged") {
            put("paywall", paywallPlace)
        }
    }

    override fun onPurchaseNotAcknowledged(t: Throwable) {
        analyticsCore.sendEvent("subscription_not_acknowledged") {
            put("paywall", paywallPlace)
        }
    }

    override fun onCleared() {
        super.onCleared()
        purchaseModule.setPaywallCallback(null)
    }
}
