/*
 * Backs the app's main screen. It tracks which tab page is shown and the search state, and it
 * sends one-shot navigation events to the UI. It also turns the WorkManager status of the unique
 * work named "SyncWorker" into a sync banner state. On creation, a coroutine runs the startup
 * sequence. Most click handlers post straight to mainEvent. The new-expense and new-report
 * handlers first check whether the user may create one, and open the paywall if not. Onboarding
 * follow-up reads and clears flags in accountRepository and posts on its own stream,
 * onboardingEvent.
 */
package saldo.receiptscanner.app.ui.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.work.WorkManager
import com.braterel.core.analytics.AnalyticsCore
import com.braterel.core.apps.SaldoApp
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.data.entities.sync.SyncState
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.receiptscanner.app.domain.usecase.account.CanCreateNewExpense
import saldo.receiptscanner.app.domain.usecase.common.InstallPresets
import saldo.receiptscanner.app.domain.usecase.account.CanCreateNewReport
import saldo.receiptscanner.app.domain.usecase.account.SendUserProperties
import saldo.receiptscanner.app.domain.usecase.converter.UpdateCurrencies
import saldo.receiptscanner.app.domain.usecase.expenses.GetLocalExpense
import saldo.receiptscanner.app.domain.usecase.sync.GetSyncResult
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent
import timber.log.Timber

/**
 * ctx is the application context, so string lookups and the WorkManager instance never hold an
 * activity.
 */
@HiltViewModel class MainViewModel @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val savedStateHandle: SavedStateHandle,
    private val canCreateNewReport: CanCreateNewReport,
    private val canCreateNewExpense: CanCreateNewExpense,
    private val updateCurrencies: UpdateCurrencies,
    private val sendUserProperties: SendUserProperties,
    private val analyticsCore: AnalyticsCore,
    private val authModule: AuthModule,
    private val getSyncResult: GetSyncResult,
    private val getLocalExpense: GetLocalExpense,
    private val accountRepository: AccountRepository,
    private val installPresets: InstallPresets
) : AppViewModel() {

    /**
     * Only postHandleOnboarding posts to this stream; every other event in the class goes to
     * mainEvent.
     */
    val onboardingEvent: SingleLiveEvent<MainEvent> by lazy {
        SingleLiveEvent<MainEvent>()
    }

    val mainEvent: SingleLiveEvent<MainEvent> by lazy {
        SingleLiveEvent<MainEvent>()
    }

    /**
     * Both search fields are written with the value setter, so searchOpen, searchClose,
     * searchQuery and resetSearch must be called on the main thread.
     */
    val searchOpened: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val searchQuery: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    private val pageViewState: MutableLiveData<MainViewState> by lazy {
        MutableLiveData<MainViewState>()
    }

    /**
     * The page state is private and reaches the base class only through this one-element list.
     */
    override val viewState: List<MutableLiveData<MainViewState>> = listOf(pageViewState)

    /**
     * On every creation, default categories are installed where there are none, user properties
     * and currencies are sent, sync is scheduled, and then the sign-in warning is considered, in
     * that order.
     */
    init {
        async {
            // The default categories go into an empty list before the sync pushes them.
            installPresets()
            sendUserProperties()
            updateCurrencies()
            scheduleSyncData(ctx)
            // The warning is shown only when authState is non-null and reports needAuth as true; a
            // null authState shows nothing.
            if (authModule.authState?.needAuth == true) {
                mainEvent.postValue(MainEvent.ShowAuthWarningDialog(
                    text = ctx.getString(R.string.text_your_data_is_not_linked_sign_in)
                ))
            }
        }
    }

    /**
     * This name must match the unique name the sync work is enqueued under, or the list stays
     * empty and syncViewState never emits.
     */
    private val syncDataWorkInfo = WorkManager.getInstance(ctx).getWorkInfosForUniqueWorkLiveData("SyncWorker")
    /**
     * Each new WorkInfo list from WorkManager starts a fresh liveData block, and only the latest
     * block's emissions reach observers.
     */
    val syncViewState = syncDataWorkInfo.switchMap { workInfoList ->
        liveData<MainViewState.SyncStateMain> {
            // Only the first WorkInfo is read. An empty list returns without emitting, so
            // observers keep whatever state they last received.
            val syncWorkInfo = workInfoList.firstOrNull() ?: return@liveData
            val syncResult = getSyncResult(syncWorkInfo)

            // Running shows the banner with a progress bar. Succeeded builds a success state with
            // showSyncInformer false. Failed picks one of three error states from the error
            // string. Any other SyncState is rendered the same as Succeeded.
            when {
                syncResult is SyncState.Running -> {
                    emit(MainViewState.SyncStateMain(
                        showSyncInformer = true,
                        syncText = ctx.getString(R.string.text_synchronization_in_process),
                        syncInfo = null,
                        syncColor = R.attr.appActionsColor,
                        showProgressBar = true
                    ))
                }
                syncResult is SyncState.Succeeded -> {
                    emit(MainViewState.SyncStateMain(
                        showSyncInformer = false,
                        syncText = ctx.getString(R.string.text_synchronization_completed),
                        syncInfo = ctx.getString(R.string.text_data_synchronized),
                        syncColor = R.attr.appActionsColor,
                        syncIcon = R.drawable.ic_success,
                        syncInfoColor = R.attr.appActionsColor
                    ))
                }
                syncResult is SyncState.Failed -> {
                    when {
                        // The error string picks the action id the UI acts on: "offline" gives
                        // "connection_error" with a refresh icon, "old_api" gives
                        // "open_google_play", and any other error value falls to
                        // "contact_support".
                        syncResult.error == "offline" -> {
                            emit(MainViewState.SyncStateMain(
                                showSyncInformer = true,
                                syncText = ctx.getString(R.string.text_no_internet_connection),
                                syncInfo = ctx.getString(R.string.text_sync_error),
                                syncColor = R.attr.appRedColor,
                                syncIcon = R.drawable.ic_sync_problem,
                                syncInfoColor = R.attr.appRedColor,
                                syncInfoIcon = R.drawable.ic_refresh,
                                syncActionId = "connection_error"
                            ))
                        }
                        syncResult.error == "old_api" -> {
                            emit(MainViewState.SyncStateMain(
                                showSyncInformer = true,
                                syncText = ctx.getString(R.string.text_app_version_is_out_of_date),
                                syncInfo = ctx.getString(R.string.text_update_the_app_to_latest_version),
                                syncColor = R.attr.appRedColor,
                                syncIcon = R.drawable.ic_error_outline,
                                syncInfoColor = R.attr.appRedColor,
                                syncInfoIcon = R.drawable.ic_install_update,
                                syncActionId = "open_google_play"
                            ))
                        }
                        else -> {
                            emit(MainViewState.SyncStateMain(
                                showSyncInformer = true,
                                syncText = ctx.getString(R.string.text_dont_sign_out),
                                syncInfo = ctx.getString(R.string.text_sync_error_contact_support),
                                syncColor = R.attr.appRedColor,
                                syncIcon = R.drawable.ic_error_outline,
                                syncInfoColor = R.attr.appRedColor,
                                syncInfoIcon = R.drawable.ic_feedback,
                                syncActionId = "contact_support"
                            ))
                        }
                    }
                }
                else -> {
                    // Sync states that are neither running, succeeded nor failed are treated as
                    // completed, with the banner hidden.
                    emit(MainViewState.SyncStateMain(
                        showSyncInformer = false,
                        syncText = ctx.getString(R.string.text_synchronization_completed),
                        syncInfo = ctx.getString(R.string.text_data_synchronized),
                        syncColor = R.attr.appActionsColor,
                        syncIcon = R.drawable.ic_success,
                        syncInfoColor = R.attr.appActionsColor
                    ))
                }
            }
        }
    }

    /**
     * The page setters use postValue, so they may be called from any thread; if several posts
     * arrive before the main thread runs, only the last page is delivered.
     */
    fun expensesShown() {
        pageViewState.postValue(MainViewState.PageViewState(MainViewState.Page.Expenses))
    }

    fun reportsShown() {
        pageViewState.postValue(MainViewState.PageViewState(MainViewState.Page.Reports))
    }

    fun moreShown() {
        pageViewState.postValue(MainViewState.PageViewState(MainViewState.Page.More))
    }

    fun openExpense(expense: Expense) {
        mainEvent.postValue(MainEvent.OpenExpense(expense))
    }

    fun openReport(report: Report) {
        mainEvent.postValue(MainEvent.OpenReport(report))
    }

    /**
     * The analytics event is sent before the state changes, so it is recorded on every call.
     */
    fun searchOpen(expensesListOnScreen: Boolean) {
        analyticsCore.sendEvent("expenses_list_search_clicked")
        searchOpened.value = true
    }

    /**
     * Closing also clears the query, so a list filtered by searchQuery returns to its unfiltered
     * content.
     */
    fun searchClose() {
        searchOpened.value = false
        resetSearch()
    }

    fun searchQuery(query: String) {
        searchQuery.value = query
    }

    fun resetSearch() {
        searchQuery.value = ""
    }

    /**
     * canCreateNewExpense runs inside the coroutine. True posts CreateExpense; false opens the
     * paywall tagged "new_expense".
     */
    fun newExpenseClicked() {
        async {
            when(canCreateNewExpense()) {
                true -> mainEvent.postValue(MainEvent.CreateExpense)
                false -> openPaywall("new_expense")
            }
        }
    }

    fun newReportClicked() {
        // The click is logged before the entitlement check, so it counts whether the user gets the
        // creation screen or the paywall.
        analyticsCore.sendEvent("reports_list_new_report_clicked")
        async {
            when(canCreateNewReport()) {
                true -> mainEvent.postValue(MainEvent.CreateReport)
                false -> openPaywall("new_report")
            }
        }
    }

    fun selectCurrencyClicked() {
        mainEvent.postValue(MainEvent.OpenCurrenciesList)
    }

    fun categoriesClicked() {
        mainEvent.postValue(MainEvent.OpenCategories)
    }

    fun tagsClicked() {
        analyticsCore.sendEvent("settings_tags_clicked")
        mainEvent.postValue(MainEvent.OpenTags)
    }

    /**
     * place tags where the paywall was opened from; it stays null when the UI opens the paywall
     * directly.
     */
    fun openPaywall(place: String? = null) {
        mainEvent.postValue(MainEvent.OpenPaywall(place))
    }

    fun manageSubscriptions() {
        mainEvent.postValue(MainEvent.ManageSubscriptions)
    }

    fun termsOfUseClicked() {
        // The URL comes from a string resource, so each locale can point to its own page.
        mainEvent.postValue(MainEvent.OpenUrl(ctx.getString(R.string.terms_of_use)))
    }

    fun privacyPolicyClicked() {
        mainEvent.postValue(MainEvent.OpenUrl(ctx.getString(R.string.privacy_policy)))
    }

    fun onScanFirstReceiptClicked() {
        analyticsCore.sendEvent("expenses_list_firstReceiptScan_clicked")
        mainEvent.postValue(MainEvent.OpenScannerView)
    }

    fun signInClicked() {
        mainEvent.postValue(MainEvent.OpenSignIn)
    }

    /**
     * This uses the value setter instead of postValue, so the event is dispatched at once and the
     * call must come from the main thread.
     */
    fun innerListScrolledToTop(isScrolledToTop: Boolean) {
        mainEvent.value = MainEvent.InnerListScrolledToTop(isScrolledToTop)
    }

    fun moreAppSaldoFinanceClicked() {
        mainEvent.postValue(MainEvent.OpenMoreApp(SaldoApp.SaldoFinance))
    }

    fun moreAppInvoiceMakerClicked() {
        mainEvent.postValue(MainEvent.OpenMoreApp(SaldoApp.InvoiceMaker))
    }

    /**
     * Each call clears the stored onboarding file and marks onboarding complete, then runs a
     * two-step hand-off. Example: with onboardingExpenseId set to 5 and the purpose flag false,
     * the first call opens expense 5, sets the flag and clears the id. The second call sees the
     * flag, clears it and opens the purpose screen.
     */
    fun postHandleOnboarding() {
        async {
            accountRepository.onboardingExpenseFile = null
            accountRepository.onboardingComplete = true

            if (accountRepository.onboardingPurposeScreen) {
                accountRepository.onboardingPurposeScreen = false
                onboardingEvent.postValue(MainEvent.OpenPurposeScreen)
                return@async
            }

            val expenseId = accountRepository.onboardingExpenseId
            // Without a stored expense id there is nothing to open, and the purpose flag stays as
            // it is.
            if (expenseId == null) return@async
            Timber.i("OnboardingExpense $expenseId")

            // The flag is set before the lookup, so the purpose screen still comes up on the next
            // call even when the expense is not found.
            accountRepository.onboardingPurposeScreen = true
            val expense = getLocalExpense(expenseId) ?: run {
                // A missing expense clears the id, so later calls stop looking for it.
                accountRepository.onboardingExpenseId = null
                return@async
            }
            onboardingEvent.postValue(MainEvent.OpenOnboardingExpense(expense))
            // The id is cleared only after the event is posted, so a repeated call cannot open the
            // same expense a second time.
            accountRepository.onboardingExpenseId = null
        }
    }
}
