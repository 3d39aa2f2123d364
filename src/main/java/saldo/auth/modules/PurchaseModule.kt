/*
 * Wraps the Play Billing client in one process-wide object that connects, reconnects, buys
 * subscriptions, stores purchases and reports them onward. The companion's initBillingClient
 * builds the client with a purchases listener and starts the connection. This object is also the
 * connection listener: it retries with doubling delays and publishes its state to a subject that
 * isBillingConnectedNow reads. Purchases from the listener or from updatePurchases pass through
 * updateGooglePurchases, which acknowledges new ones and saves LocalPurchase rows that
 * sendPurchasesToSSO later posts. initBillingClient must run before any member that reads the
 * lateinit billingClient.
 */
package saldo.auth.modules

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.android.billingclient.api.queryProductDetails
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxSingle
import saldo.auth.AuthModuleCore
import saldo.auth.data.StorageFactory
import saldo.auth.data.db.entities.LocalPurchase
import saldo.auth.entities.PurchaseState
import saldo.auth.entities.billing.PurchaseProduct
import saldo.auth.extractPurchaseProduct
import saldo.auth.getInAppPurchases
import saldo.auth.getSubsPurchases
import saldo.auth.isBilling6Enabled
import saldo.auth.sso.SsoServicesFactory
import saldo.auth.sso.entities.subscription.SubscriptionRequest
import saldo.auth.usecases.UpdateModulesLiveData
import saldo.auth.usecases.sso.GetDeviceUid
import saldo.auth.usecases.sso.UpdateModulesState
import timber.log.Timber
import kotlin.math.min

/**
 * The PurchaseModule is responsible for managing in-app purchases using Google Play Billing Library.
 */
@Deprecated("Use SaldoCommon")
class PurchaseModule private constructor() : BillingClientStateListener {

    companion object {

        /**
         * Created eagerly when the companion loads; the private constructor makes this the only
         * instance.
         */
        val instance: PurchaseModule = PurchaseModule()

        private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L

        /**
         * 15 × 60 × 1000 = 900000 ms, the longest wait between reconnect attempts.
         */
        private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15 * 60L * 1000L

        /**
         * Reconnect attempts are posted here, so each retried startConnection call runs on the
         * main thread.
         */
        private val handler = Handler(Looper.getMainLooper())

        /**
         * Must be called before setPaywallCallback, the queries or updatePurchases; until then
         * billingClient is uninitialized and reading it throws
         * UninitializedPropertyAccessException.
         */
        internal fun initBillingClient(ctx: Context) {
            instance.initBillingClient(ctx)
        }
    }

    /**
     * Three methods have empty default bodies, so an implementer may ignore connection failure and
     * the update prompt; the rest must be handled.
     */
    interface PaywallCallback {
        fun onBillingReady()
        fun onBillingNotConnected() {}
        fun requirePlayServicesUpdate() {}
        fun onPurchaseCanceled()
        fun onPurchased(purchase: Purchase)
        fun onPurchasedFailed(reason: String)
        fun onPurchaseAcknowledged()
        fun onPurchaseNotAcknowledged(t: Throwable)
    }

    internal lateinit var billingClient: BillingClient
        private set

    /**
     * Plain field that lets an overlapping updatePurchases call return early instead of handling
     * the same purchases twice.
     */
    private var isHandlingPurchasesNow = false

    private var paywallCallback: PaywallCallback? = null

    /**
     * onBillingSetupFinished may have fired before a callback was attached, so an already ready
     * client is reported at once; passing null detaches the callback.
     */
    fun setPaywallCallback(callback: PaywallCallback?) {
        paywallCallback = callback
        if (billingClient.isReady) {
            notifyPaywallCallbackSuccess()
        }
    }

    fun getPurchaseStateLiveData(): LiveData<PurchaseState> {
        // The map is shared with AuthModuleCore under this key; the first call creates the
        // LiveData, and the cast expects the stored entry to be a MutableLiveData.
        return AuthModuleCore.liveDatas.getOrPut("purchase_state_value") { MutableLiveData<PurchaseState>() }
                as MutableLiveData<PurchaseState>
    }

    fun getPurchaseState(): PurchaseState? {
        // Reads a different AuthModuleCore map under the same key; null when no state has been
        // stored.
        return AuthModuleCore.values["purchase_state_value"] as PurchaseState?
    }

    private val disposable = CompositeDisposable()

    private val purchaseDao by lazy { StorageFactory.database.purchasesDao() }

    private val subscriptionsSsoService by lazy { SsoServicesFactory.subscriptionsSsoService }

    suspend fun getProductDetails(id: String): PurchaseProduct? {
        // Null both when the query fails and when the id is not found.
        return getProductDetailsList(listOf(id)).firstOrNull()
    }

    /**
     * Every id is queried as a subscription; any thrown error is logged and becomes an empty list,
     * so callers cannot tell a failed query from unknown ids.
     */
    suspend fun getProductDetailsList(ids: List<String>): List<PurchaseProduct> {
        val productList = ids.map {
            Product.newBuilder()
                .setProductId(it)
                .setProductType(ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        val productDetailsList = try {
            billingClient.queryProductDetails(params).productDetailsList ?: emptyList()
        } catch (ex: Throwable) {
            Timber.w(ex)
            emptyList()
        }
        return productDetailsList.map { it.extractPurchaseProduct() }
    }

    /** The older SKU lookup (the trial paywall and BillingViewModel): subscriptions by id, none on a failed query. */
    suspend fun getSkuById(id: String): SkuDetails? = getSkuListById(listOf(id)).firstOrNull()

    suspend fun getSkuListById(ids: List<String>): List<SkuDetails> {
        // Same contract as getProductDetailsList, but through the older SKU query.
        val params = SkuDetailsParams.newBuilder().setSkusList(ids).setType(ProductType.SUBS).build()
        return try {
            billingClient.querySkuDetails(params).skuDetailsList ?: emptyList()
        } catch (ex: Throwable) {
            Timber.w(ex)
            emptyList()
        }
    }

    fun restorePurchaseState(): Single<PurchaseState> {
        // Runs the restore flow, then reads whatever state it stored, falling back to Free when
        // none was stored.
        return UpdateModulesState.restorePurchasesFlow().map {
            getPurchaseState() ?: PurchaseState.Free
        }
    }

    /**
     * Buys one product with the chosen offer token; the returned result is dropped, and the
     * outcome arrives through the purchases listener set in initBillingClient.
     */
    fun launchBillingFlow(activity: Activity, product: PurchaseProduct, offerToken: String) {
        val productDetailsParams = ProductDetailsParams.newBuilder()
            .setProductDetails(product.productDetails)
            .setOfferToken(offerToken)
            .build()
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    private fun initBillingClient(ctx: Context) {
        billingClient = BillingClient.newBuilder(ctx)
            .enablePendingPurchases()
            .setListener { res, purchases ->
                when (res.responseCode) {
                    BillingResponseCode.OK -> {
                        // Purchases are saved and the purchase state refreshed before onPurchased
                        // fires for each one; with two purchases, both rows exist before either
                        // callback runs. The work is subscribed on the IO scheduler, and the
                        // subscription is kept in disposable.
                        rxSingle { updateGooglePurchases(purchases ?: emptyList()); UpdateModulesLiveData.updatePurchaseState() }
                            .map { purchases?.forEach { paywallCallback?.onPurchased(it) } }
                            .flatMap { UpdateModulesState.purchaseFlow() }
                            .subscribeOn(Schedulers.io())
                            .subscribe({
                                AuthModuleCore.logDebug("PurchaseModule new purchase success")
                            }, {
                                AuthModuleCore.logError(it,"PurchaseModule new purchase error")
                            }).run { disposable.add(this) }
                    }
                    // A user cancel gets its own callback rather than the failure path.
                    BillingResponseCode.USER_CANCELED -> {
                        paywallCallback?.onPurchaseCanceled()
                    }
                    else -> {
                        // Handle any other error codes.
                        paywallCallback?.onPurchasedFailed(res.asText())
                    }
                }
            }
            .build()
        // This object receives the setup and disconnect events that drive the reconnect logic
        // below.
        billingClient.startConnection(this)
    }

    private suspend fun updateGooglePurchases(purchases: Collection<Purchase>) {
        withContext(Dispatchers.IO) {
            // The whole batch goes to the DAO before the per-purchase loop.
            purchaseDao.checkActivePurchases(purchases)
            purchases.forEach  { purchase ->
                AuthModuleCore.logInfo("Billing: Google purchase: ${purchase.orderId}")
                AuthModuleCore.logDebug("Billing: Google purchase payload: $purchase")
                // Rows are keyed by purchase token, so only a token without a row gets a new
                // LocalPurchase and an acknowledgement attempt; an existing row is saved again as
                // read.
                var dbPurchase = purchaseDao.getPurchase(purchase.purchaseToken)
                if (dbPurchase == null) {
                    // A missing orderId or product becomes an empty string, only the first product
                    // id is kept, and the acknowledgement field is true when Play already
                    // acknowledged it, else the result of acknowledgePurchase.
                    dbPurchase = LocalPurchase(
                        purchase.purchaseToken,
                        false,
                        purchase.orderId ?: "",
                        0L,
                        null,
                        purchase.products.firstOrNull() ?: "",
                        purchase.isAutoRenewing,
                        if (purchase.isAcknowledged) {
                            true
                        } else {
                            acknowledgePurchase(purchase)
                        },
                        0.0,
                        ""
                    )
                }
                AuthModuleCore.logInfo("Billing: Save local purchase: ${dbPurchase.orderId}")
                AuthModuleCore.logDebug("Billing: Save local purchase payload: $dbPurchase")
                purchaseDao.savePurchase(dbPurchase)
            }
        }
    }

    internal suspend fun updatePurchases() {
        AuthModuleCore.logInfo("Billing: updatePurchases")

        // Returns without querying while the client is not connected; the next call after setup
        // does the work.
        if (!billingClient.isReady) {
            AuthModuleCore.logInfo("Billing: Billing not ready. Skip.")
            return
        }

        if (isHandlingPurchasesNow) {
            AuthModuleCore.logInfo("Billing: isHandlingPurchasesNow. Skip.")
            return
        }

        isHandlingPurchasesNow = true

        // A set, so a purchase returned by both queries that compares equal is handled once.
        val purchases = mutableSetOf<Purchase>()

        purchases.addAll(billingClient.getSubsPurchases())
        purchases.addAll(billingClient.getInAppPurchases())

        AuthModuleCore.logInfo("Billing: Found ${purchases.size} purchases. Update purchase info. ")

        updateGooglePurchases(purchases)

        isHandlingPurchasesNow = false
    }


    /**
     * The body runs on the subscribing thread and blocks on each request in turn, so rows are sent
     * one after another.
     */
    internal fun sendPurchasesToSSO(): Single<Boolean> {
        return Single.create<Boolean> {
            // Only rows not yet marked as sent are posted; a row left unsent is picked up again on
            // the next call.
            val updatedPurchases = purchaseDao.getAllPurchases().filter { !it.isSentToSSO }.map { purchase ->
                AuthModuleCore.logInfo("Billing: Send local purchase ${purchase.orderId} to SSO")
                val subscriptionRequest = subscriptionsSsoService.sendSubscription(
                        SubscriptionRequest(
                                deviceId = GetDeviceUid(),
                                googlePlayId = purchase.sku,
                                appSource = AuthModuleCore.appSource,
                                currency = purchase.currency,
                                price = purchase.price,
                                receipt = purchase.purchaseToken
                        )
                )
                try {
                    val subscriptionState = subscriptionRequest.blockingGet()

                    AuthModuleCore.logInfo("Billing: Send local purchase ${purchase.orderId} result: ${subscriptionState.code()}")
                    // A non-success response code keeps the row unsent.
                    purchase.copy(isSentToSSO = subscriptionState.isSuccessful)
                } catch (e: Throwable) {
                    AuthModuleCore.handleError(e)
                    AuthModuleCore.logError(e, "Billing: Failed to send local purchase ${purchase.orderId} to SSO")
                    // On an exception the row is returned unchanged, so it stays unsent.
                    purchase
                }
            }.map {
                purchaseDao.savePurchase(it)
                it.isSentToSSO
            }.all { it }

            // Emits only while the subscriber is still attached.
            if (!it.isDisposed) {
                it.onSuccess(updatedPurchases)
            }
        }
    }

    private suspend fun acknowledgePurchase(purchase: Purchase): Boolean =
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            try {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                val ackPurchaseResult = billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                // A non-OK result becomes an exception, so one catch handles both thrown errors
                // and refused results, reports them and returns false.
                if (ackPurchaseResult.responseCode != BillingResponseCode.OK) {
                    throw RuntimeException(ackPurchaseResult.debugMessage)
                }
                paywallCallback?.onPurchaseAcknowledged()
                AuthModuleCore.logInfo("Billing: Purchase ${purchase.orderId} acknowledged")
                true
            } catch (ex: Throwable) {
                paywallCallback?.onPurchaseNotAcknowledged(ex)
                AuthModuleCore.logError(ex, "Billing: Purchase ${purchase.orderId} NOT acknowledged")
                false
            }
        } else {
            AuthModuleCore.logInfo("Billing: Purchase ${purchase.orderId} already acknowledged")
            true
        }

    private fun BillingResult.asText(): String {
        // Produces the reason string passed to onPurchasedFailed; codes not listed map to "other
        // error".
        return when (responseCode) {
            BillingResponseCode.SERVICE_DISCONNECTED -> "service_disconnected"
            BillingResponseCode.OK -> "ok"
            BillingResponseCode.USER_CANCELED -> "canceled"
            BillingResponseCode.SERVICE_UNAVAILABLE -> "service_unavailable"
            BillingResponseCode.BILLING_UNAVAILABLE -> "billing_unavailable"
            BillingResponseCode.ITEM_UNAVAILABLE -> "item_unavailable"
            BillingResponseCode.DEVELOPER_ERROR -> "developer_error"
            BillingResponseCode.ERROR -> "error"
            BillingResponseCode.ITEM_ALREADY_OWNED -> "item_already_owned"
            BillingResponseCode.ITEM_NOT_OWNED -> "item_not_owned"
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> "feature_not_supported"
            else -> "other error"
        }
    }

    override fun onBillingServiceDisconnected() {
        AuthModuleCore.logDebug("Billing: onBillingServiceDisconnected()")
        // A dropped connection schedules a reconnect with the current delay.
        retryBillingServiceConnectionWithExponentialBackoff()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        AuthModuleCore.logDebug("Billing: onBillingSetupFinished: ${billingResult.responseCode}")
        Timber.i("Thread: ${Thread.currentThread().name}")
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                // A successful setup resets the delay to its 1000 ms start, so a later disconnect
                // begins the backoff again from one second.
                reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
                billingConnectionState.onNext(BillingConnectionState.CONNECTED)
                notifyPaywallCallbackSuccess()
            }
            else -> {
                // A failed setup both schedules a retry and tells the callback the client is not
                // connected.
                retryBillingServiceConnectionWithExponentialBackoff()
                notifyPaywallCallbackFailure()
            }
        }
    }

    private fun notifyPaywallCallbackSuccess() {
        // isBilling6Enabled chooses between reporting readiness and asking for a Play services
        // update.
        val allGood = billingClient.isBilling6Enabled()

        if (allGood)
            paywallCallback?.onBillingReady()
        else if (!allGood)
            paywallCallback?.requirePlayServicesUpdate()
    }

    private fun notifyPaywallCallbackFailure() {
        paywallCallback?.onBillingNotConnected()
    }

    private var reconnectMilliseconds: Long = RECONNECT_TIMER_START_MILLISECONDS

    private fun retryBillingServiceConnectionWithExponentialBackoff() {
        AuthModuleCore.logDebug("Billing: retryBillingServiceConnectionWithExponentialBackoff $reconnectMilliseconds ms.")
        billingConnectionState.onNext(BillingConnectionState.RECONNECTING)
        // The delay doubles after each scheduled attempt: 1000, 2000, 4000 up to 512000 ms on the
        // tenth, then 1024000 is capped, so the eleventh and later attempts wait 900000 ms.
        handler.postDelayed({ billingClient.startConnection(this) }, reconnectMilliseconds)
        reconnectMilliseconds = min(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
    }

    private enum class BillingConnectionState {
        IDLE, CONNECTED, RECONNECTING
    }

    /**
     * Starts as IDLE and replays the latest state to each new subscriber.
     */
    private val billingConnectionState: BehaviorSubject<BillingConnectionState> =
        BehaviorSubject.createDefault(BillingConnectionState.IDLE)

    fun isBillingConnectedNow(): Single<Boolean> {
        // Skips IDLE and takes the first state after it, so the result is true only when that
        // state is CONNECTED. While the state stays IDLE, the Single does not complete. Any error
        // maps to false.
        return billingConnectionState
            .skipWhile {
                Timber.i("Thread: ${Thread.currentThread().name}")
                it == BillingConnectionState.IDLE
            }
            .firstOrError()
            .map { it == BillingConnectionState.CONNECTED }
            .onErrorReturn { false }
    }

}
