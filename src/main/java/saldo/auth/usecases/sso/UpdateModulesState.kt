/*
 * Runs the app's state-refresh steps as RxJava Single chains, with one public flow each for cold
 * boot, sign-in, a completed purchase and restoring purchases. Each flow links its steps with
 * flatMap, so a step starts only after the one before it emits. An error from any step ends the
 * flow with that error, and the steps after it do not run. All steps share the lazily built
 * purchasesDao and purchaseModule. Most steps wrap blocking or coroutine work in
 * Single.fromCallable, so they run on whatever thread the subscriber schedules. A step's Boolean
 * result is usually ignored; only the billing check and the authFlow fetch step branch on it.
 */
package saldo.auth.usecases.sso

import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import saldo.auth.AuthModuleCore
import saldo.auth.data.StorageFactory
import saldo.auth.data.db.PurchasesDao
import saldo.auth.modules.PurchaseModule
import saldo.auth.usecases.UpdateModulesLiveData
import saldo.auth.usecases.support.AuthorizeSupportService
import saldo.auth.usecases.support.UpdateUserInSupportService
import timber.log.Timber

@Deprecated("Use SaldoCommon")
object UpdateModulesState {

    /**
     * The database DAO is built on first access, which is the first time a sendPurchasesToSSO
     * callable runs, not when the object loads. Kotlin's default lazy is synchronized, so
     * concurrent flows get one instance.
     */
    private val purchasesDao: PurchasesDao by lazy {
        StorageFactory.database
            .purchasesDao()
    }

    /**
     * createPurchaseModule runs once, on first access. Every flow then uses the same instance for
     * billing checks, purchase refresh and sending purchases.
     */
    private val purchaseModule: PurchaseModule by lazy { createPurchaseModule() }

    /**
     * Order: auth live data, billing check, Google purchase refresh, send purchases, fetch SSO
     * account, fetch accounting entities, authorize support, purchase live data, analytics config,
     * common state. Each step's Boolean is ignored except the billing check's.
     */
    fun coldBootFlow(): Single<Boolean> {
        return startPoint()
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: coldBootFlow: updateAuthLiveData()")
                updateAuthLiveData()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: coldBootFlow: connectToBilling()")
                purchaseModule.isBillingConnectedNow()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                // When billing is not connected, the purchase refresh is skipped and false is
                // emitted. The next step ignores that value, so sendPurchasesToSSO still runs
                // against whatever the DAO already holds.
                if (it) {
                    AuthModuleCore.logInfo("UpdateModulesState: coldBootFlow: updateGooglePurchases()")
                    updateGooglePurchases()
                } else {
                    AuthModuleCore.logInfo("UpdateModulesState: coldBootFlow: Billing not ready. Skip updateGooglePurchases()")
                    Single.just(false)
                }
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: coldBootFlow: sendPurchasesToSSO()")
                sendPurchasesToSSO()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: coldBootFlow: fetchSSOUser()")
                fetchSSOUser()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: coldBootFlow: fetchAccountingEntities()")
                fetchAccountingEntities()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: coldBootFlow: authorizeSupportService()")
                AuthorizeSupportService()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: coldBootFlow: updatePurchaseLiveData()")
                updatePurchaseLiveData()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: coldBootFlow: sendAnalyticsConfig()")
                SendAnalyticsConfig()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: authFlow: updateCommonStateLiveData()")
                updateCommonStateLiveData()
            }
    }

    /**
     * Unlike coldBootFlow, this flow has no billing check, so updateGooglePurchases always runs.
     * Fetching the SSO account also depends on whether purchases were sent.
     */
    fun authFlow(): Single<Boolean> {
        return startPoint()
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: authFlow: updateAuthLiveData()")
                updateAuthLiveData()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: authFlow: updatePurchaseLiveData()")
                updateGooglePurchases()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: authFlow: sendPurchasesToSSO()")
                sendPurchasesToSSO()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: authFlow: fetchSSOUser()? $it")

                // `it` is the result of sendPurchasesToSSO. It is false when the DAO reports
                // nothing to send, and then the account fetch is skipped and true is emitted
                // instead. When purchases were sent, `it` is the module's own result, so a false
                // from the module also skips the fetch.
                if (it) {
                    fetchSSOUser()
                } else {
                    Single.just(true)
                }
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: authFlow: fetchAccountingEntities()")
                // Runs whatever the branch above chose, because the emitted Boolean is not read.
                fetchAccountingEntities()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: authFlow: authorizeSupportService()")
                AuthorizeSupportService()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: authFlow: updatePurchaseLiveData()")
                updatePurchaseLiveData()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: authFlow: sendAnalyticsConfig()")
                SendAnalyticsConfig()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: authFlow: updateCommonStateLiveData()")
                updateCommonStateLiveData()
            }
    }

    /**
     * Starts directly with sendPurchasesToSSO instead of startPoint. That is still lazy, because
     * the DAO check sits inside fromCallable. Auth state and Google purchases are not refreshed
     * here, and the support step updates the user rather than authorizing.
     */
    fun purchaseFlow(): Single<Boolean> {
        return sendPurchasesToSSO()
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: purchaseFlow: fetchSSOUser()")
                fetchSSOUser()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: purchaseFlow: updateUserInSupportService()")
                UpdateUserInSupportService()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: purchaseFlow: updatePurchaseLiveData()")
                updatePurchaseLiveData()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: purchaseFlow: updateCommonStateLiveData()")
                updateCommonStateLiveData()
            }
    }

    /**
     * Repeats coldBootFlow's billing check and purchase refresh. It then sends and fetches,
     * updates the support user, and refreshes purchase and common live data, without the auth,
     * accounting or analytics steps.
     */
    fun restorePurchasesFlow(): Single<Boolean> {
        return startPoint()
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: restorePurchasesFlow: connectToBilling()")
                purchaseModule.isBillingConnectedNow()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                // false here means the billing connection is not ready. The chain goes on with the
                // purchases already stored.
                if (it) {
                    AuthModuleCore.logInfo("UpdateModulesState: restorePurchasesFlow: updateGooglePurchases()")
                    updateGooglePurchases()
                } else {
                    AuthModuleCore.logInfo("UpdateModulesState: restorePurchasesFlow: Billing not ready. Skip updateGooglePurchases()")
                    Single.just(false)
                }
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: restorePurchasesFlow: sendPurchasesToSSO()")
                sendPurchasesToSSO()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: restorePurchasesFlow: fetchSSOUser()")
                fetchSSOUser()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: restorePurchasesFlow: updateUserInSupportService()")
                UpdateUserInSupportService()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: restorePurchasesFlow: updatePurchaseLiveData()")
                updatePurchaseLiveData()
            }
            .flatMap {
                Timber.i("Thread: ${Thread.currentThread().name}")
                AuthModuleCore.logInfo("UpdateModulesState: restorePurchasesFlow: updateCommonStateLiveData()")
                updateCommonStateLiveData()
            }
    }

    /**
     * A public wrapper so callers can refresh the SSO account outside the flows. The flows call it
     * too.
     */
    fun fetchSSOUser(): Single<Boolean> {
        return FetchSSOAccount()
    }

    /**
     * A public wrapper around FetchAccountingEntities, used by coldBootFlow and authFlow.
     */
    fun fetchAccountingEntities(): Single<Boolean> {
        return FetchAccountingEntities()
    }

    /**
     * Gives flows a common head, so the first real step is built inside flatMap. For example,
     * isBillingConnectedNow in restorePurchasesFlow is called at subscription rather than when the
     * chain is assembled.
     */
    private fun startPoint(): Single<Boolean> {
        return Single.just(true)
    }

    private fun updateAuthLiveData(): Single<Boolean> {
        // fromCallable defers updateAuthState to subscription and turns any exception it throws
        // into onError. It emits true whenever the call returns.
        return Single.fromCallable {
            UpdateModulesLiveData.updateAuthState()
            true
        }
    }

    private fun updateGooglePurchases(): Single<Boolean> {
        return Single.fromCallable {
            // runBlocking holds the subscribing thread until the coroutine work inside finishes. A
            // scheduler that must not block should therefore not be the one this Single subscribes
            // on.
            runBlocking {
                purchaseModule.updatePurchases()
            }
            // Emits true whatever updatePurchases produced. Only a thrown exception changes the
            // outcome, by failing the whole flow.
            true
        }
    }

    private fun sendPurchasesToSSO(): Single<Boolean> {
        return Single.fromCallable {
            // The DAO query runs on the subscribing thread when the Single is subscribed.
            val shouldSendPurchaseToSSO = purchasesDao.shouldSendPurchasesToSSO()
            AuthModuleCore.logInfo("UpdateModulesState: sendPurchasesToSSO: shouldSendPurchaseToSSO = $shouldSendPurchaseToSSO")
            shouldSendPurchaseToSSO
        }.flatMap { shouldSendPurchaseToSSO ->
            if (shouldSendPurchaseToSSO) {
                purchaseModule.sendPurchasesToSSO()
            } else {
                Single.just(false)
            }
        }
    }

    private fun updatePurchaseLiveData(): Single<Boolean> {
        return Single.fromCallable {
            // Blocks until updatePurchaseState completes, so this purchase state is in place
            // before the next step in the chain begins.
            runBlocking {
                UpdateModulesLiveData.updatePurchaseState()
            }
            true
        }
    }

    private fun updateCommonStateLiveData(): Single<Boolean> {
        return Single.fromCallable {
            // Every flow ends here, so its final emission is this true unless an earlier step
            // failed.
            runBlocking {
                UpdateModulesLiveData.updateCommonState()
            }
            true
        }
    }
}
