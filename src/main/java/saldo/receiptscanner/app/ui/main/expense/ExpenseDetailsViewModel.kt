/*
 * Backs the screen that shows and edits one expense. init takes the expense from saved state, from
 * a passed-in expense or from a newly created one, and stores a second copy as the unchanged
 * reference. Edits change expense in place, and each setter republishes the matching view-state
 * stream plus the save-button state, which compares expense with originalExpense. Saving checks
 * CanSaveExpense, stores the expense locally, schedules a sync and then closes the screen or
 * routes to the paywall. For stored non-deduction expenses, an observer replaces expense whenever
 * the local copy changes, and onCleared detaches that observer.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.braterel.core.analytics.AnalyticsCore

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.ExpenseStatus
import saldo.receiptscanner.app.data.entities.Tag
import saldo.receiptscanner.app.data.entities.isDeductionExpense
import saldo.receiptscanner.app.data.entities.recognitionInProgress
import saldo.receiptscanner.app.domain.usecase.account.CanSaveExpense
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser
import saldo.receiptscanner.app.domain.usecase.expenses.CreateNewExpense
import saldo.receiptscanner.app.domain.usecase.expenses.GetLocalExpenseUpdates
import saldo.receiptscanner.app.domain.usecase.expenses.GetMerchantNamesFromExpenses
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense
import saldo.receiptscanner.app.domain.usecase.formats.FormatDate
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri
import dagger.hilt.android.lifecycle.HiltViewModel
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.receiptscanner.app.view.merchant_names.entities.MerchantCount
import saldo.utils.entities.Currency
import saldo.utils.entities.Money
import saldo.utils.lifecycle.SingleLiveEvent

import timber.log.Timber

/**
 * Hilt builds this view model, so the screen must obtain it through the Hilt view-model factory;
 * otherwise the SavedStateHandle and the use cases are not supplied.
 */
@HiltViewModel
class ExpenseDetailsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val getReceiptPhotoUri: GetReceiptPhotoUri,
    private val saveLocalExpense: SaveLocalExpense,
    private val createNewExpense: CreateNewExpense,
    private val savedStateHandle: SavedStateHandle,
    private val formatDate: FormatDate,
    private val analyticsCore: AnalyticsCore,
    private val getMerchantNamesFromExpenses: GetMerchantNamesFromExpenses,
    private val canSaveExpense: CanSaveExpense,
    private val isPremiumUser: IsPremiumUser,
    private val getLocalExpenseUpdates: GetLocalExpenseUpdates
) : AppViewModel() {

    /**
     * Holds the injected application context, whose only use is the scheduleSyncData call after a
     * local save.
     */
    private val ctx: Context by lazy { context }

    /**
     * Live data
     */
    private val actionBarView: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }

    private val merchantNameView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    private val transactionDateView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    private val categoryView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    private val saveButtonView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    private val descriptionView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    private val totalView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    private val uriView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    private val boundingBoxView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    internal val merchantNamesView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    private val merchantNamesVisibilityView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    private val actionButtonView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    private val closeButtonView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    private val itemsView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    private val tagsView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    private val refreshView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    private val loadingView: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    /**
     * Maps each known merchant name to a count, and the count sets the suggestion order. It is
     * refilled by loadMerchantsList, and an empty map keeps the suggestion list hidden.
     */
    internal val merchantNames: HashMap<String, Int> = HashMap()

    /**
     * Collects every view-state stream in one list for AppViewModel. A new stream must be added
     * here as well as declared.
     */
    override val viewState: List<MutableLiveData<ViewState>> = listOf(
        actionBarView,
        merchantNameView,
        transactionDateView,
        categoryView,
        saveButtonView,
        totalView,
        descriptionView,
        uriView,
        boundingBoxView,
        loadingView,
        merchantNamesView,
        merchantNamesVisibilityView,
        actionButtonView,
        closeButtonView,
        itemsView,
        tagsView,
        refreshView
    )

    /**
     * One-off navigation and dialog requests go here, not into the view-state streams.
     */
    val event: SingleLiveEvent<Event> by lazy { SingleLiveEvent<Event>() }

    /**
     * Backed by SavedStateHandle, so the edited expense survives the view model being recreated
     * after process death. The Expense type must therefore be storable in a Bundle.
     */
    var expense: Expense?
        get() = savedStateHandle["expense"]
        set(value) {
            savedStateHandle["expense"] = value
        }

    /**
     * The reference copy taken when the screen opened. Equality with expense decides whether
     * closing asks to discard changes and whether the save button is enabled.
     */
    private var originalExpense: Expense?
        get() = savedStateHandle["originalExpense"]
        set(value) {
            savedStateHandle["originalExpense"] = value
        }

    /**
     * Reads false when nothing has been stored yet. When true, leaving the screen routes to the
     * main screen or the paywall instead of simply closing.
     */
    internal var openPaywallOnClose: Boolean
        get() = savedStateHandle["openPaywallOnClose"] ?: false
        set(value) {
            savedStateHandle["openPaywallOnClose"] = value
        }

    /**
     * Set only for stored non-deduction expenses, so onCleared has to tolerate null here.
     */
    internal var expenseUpdateLiveData: LiveData<Expense?>? = null

    /**
     * Initialization
     */
    fun init(initialExpense: Expense?, openPaywallOnClosed: Boolean) {
        Timber.i("OnboardingExpense $initialExpense")
        // This event is built before the async block below assigns expense. On a first open,
        // expense is still null at this point and no rs_subscription flag is added.
        analyticsCore.sendEvent("expense_shown") {
            put("onboarding", openPaywallOnClosed)
            expense?.let {
                if (it.isDeductionExpense()) put("rs_subscription", true)
            }
        }
        async {
            // After recreation the restored expense is kept, so the user's unsaved edits are not
            // replaced by initialExpense. Only the flag and the UI are refreshed.
            if (this@ExpenseDetailsViewModel.expense != null) {
                openPaywallOnClose = openPaywallOnClosed
                updateExpenseUI()
                return@async
            }
            // Because setters change expense in place, originalExpense has to be a separate object
            // from expense. If they were the same object, the equality checks in closeClicked and
            // updateSaveButtonUI could never see an edit.
            expense = initialExpense?.deepCopy() ?: createNewExpense()
            originalExpense = this@ExpenseDetailsViewModel.expense?.deepCopy()
            // New expenses and deduction expenses are not observed. Only an existing regular
            // expense gets live updates from local storage.
            if (initialExpense != null && !initialExpense.isDeductionExpense()) {
                expenseUpdateLiveData = getLocalExpenseUpdates(initialExpense.id)
                // LiveData.observeForever must be called on the main thread, which is why this
                // registration is switched to Dispatchers.Main.
                withContext(Dispatchers.Main) { expenseUpdateLiveData?.observeForever(expenseUpdateObserver) }
            }
            openPaywallOnClose = openPaywallOnClosed
            updateExpenseUI()
        }
        // Runs independently of the async block above and may read expense before it is set. In
        // that case the suggestion filter uses an empty string, which matches every known
        // merchant.
        loadMerchantsList()
    }

    /**
     * Null emissions are ignored. Each non-null emission replaces expense through
     * expenseRescanned, while originalExpense stays as it was.
     */
    internal val expenseUpdateObserver: (Expense?) -> Unit = { it?.let(::expenseRescanned) }

    /**
     * Swaps in the whole incoming expense and redraws every field. Any unsaved edits to the
     * previous object are dropped.
     */
    fun expenseRescanned(expense: Expense) {
        this.expense = expense
        updateExpenseUI()
    }

    private fun loadMerchantsList() {
        async {
            // Clearing first means a reload does not keep names that are no longer returned.
            merchantNames.clear()
            merchantNames.putAll(getMerchantNamesFromExpenses())
            handleMerchantSuggestion(expense?.merchant ?: "")
        }
    }

    private fun handleMerchantSuggestion(currentName: String) {
        // The match is a case-insensitive substring test, sorted by count from high to low. For
        // example, with Lidl=5, Aldi=2 and Lidl Express=1, typing "li" gives Lidl then Lidl
        // Express. An empty input lists all three.
        async {
            // Known merchants matching the typed name, most used first
            val suggestions = merchantNames.entries
                .filter { it.key.contains(currentName, ignoreCase = true) }
                .sortedByDescending { it.value }
                .map { MerchantCount(it.key, null, it.value) }
            merchantNamesView.postValue(ViewState.MerchantNames(suggestions))
        }
    }

    fun merchantNameFocusChanged(isFocused: Boolean) {
        if (isFocused) {
            analyticsCore.sendEvent("expense_merchant_clicked") {
                expense?.let {
                    if (it.isDeductionExpense()) put("rs_subscription", true)
                }
            }
        }
        handleMerchantsListVisibility(isFocused)
    }

    fun onKeyboardHidden() {
        merchantNamesVisibilityView.postValue(ViewState.MerchantNamesVisibility(false))
    }

    fun onKeyboardOpened(isMerchantNameFocused: Boolean) {
        handleMerchantsListVisibility(isMerchantNameFocused)
    }

    private fun handleMerchantsListVisibility(isMerchantNameFocused: Boolean) {
        // The list is shown only while the merchant field is focused and at least one known name
        // exists.
        val showList = isMerchantNameFocused && merchantNames.isNotEmpty()
        merchantNamesVisibilityView.postValue(ViewState.MerchantNamesVisibility(showList))
    }

    fun saveClicked() {
        async {
            // When CanSaveExpense refuses, nothing is stored and the paywall is requested instead.
            if (canSaveExpense()) {
                saveExpense()
            } else {
                event.postValue(Event.OpenPaywall())
            }
        }
    }

    private fun saveExpense() {
        async {
            // The loading state is posted before the save, and this method never clears it. The
            // screen is expected to leave through the event that follows.
            loadingView.postValue(ViewState.LoadingView(true))
            expense?.let {
                trackEvent(it)
                saveLocalExpense(it)
                scheduleSyncData(ctx)
            }
            // Close(true) marks a completed save. The close and discard paths post Close(false)
            // instead.
            if (openPaywallOnClose)
                handleCaseWithPaywallOpening()
            else
                event.postValue(Event.Close(true))
        }
    }

    private fun handleCaseWithPaywallOpening() {
        async {
            // In the paywall-on-close flow, premium users go to the main screen and everyone else
            // goes to the paywall.
            if (isPremiumUser()) {
                event.postValue(Event.OpenMain)
            } else
                event.postValue(Event.OpenPaywall())
        }
    }

    private fun trackEvent(expense: Expense) {
        // A blank id is treated as a not-yet-stored expense, so the event is "expense_saved". Any
        // other id gives "expense_updated".
        val eventName = if (expense.id.isBlank()) "expense_saved" else "expense_updated"
        analyticsCore.sendEvent(eventName) {
            if (expense.isDeductionExpense()) put("rs_subscription", true)
        }
    }

    fun closeClicked() {
        // With no edits the screen closes or follows the paywall route. Any difference from
        // originalExpense first asks the user to discard, and discardChangesClicked then completes
        // the exit.
        if (originalExpense == expense) {
            if (openPaywallOnClose)
                handleCaseWithPaywallOpening()
            else
                event.postValue(Event.Close(false))
        } else
            event.postValue(Event.ShowDiscardMessage)
    }

    fun categoryClicked() {
        event.postValue(Event.OpenCategories)
    }

    fun dateClicked() {
        expense?.let { event.postValue(Event.EditDate(it.date)) }
    }

    fun addReceiptClicked() {
        expense?.let {
            event.postValue(Event.OpenScanner(it, false))
        }
    }

    fun setDate(date: DateTime) {
        // Each setter changes expense, redraws only its own field, and then rechecks the save
        // button, because that state depends on comparing expense with originalExpense.
        expense?.date = date
        updateDateUI()
        updateSaveButtonUI()
    }

    fun merchantChanged(merchant: String) {
        // The stored merchant name is trimmed, but the untrimmed text is used for matching
        // suggestions. If expense is null, only the suggestions update.
        expense?.merchant = merchant.trim()
        handleMerchantSuggestion(merchant)
        updateSaveButtonUI()
    }

    fun descriptionChanged(data: String) {
        expense?.notes = data.trim()
        updateSaveButtonUI()
    }

    fun totalChanged(data: Money) {
        // Does nothing when expense or its originalTotal is null, apart from recomputing the
        // save-button state.
        expense?.originalTotal?.value = data
        updateSaveButtonUI()
    }

    fun setReceipt(receipt: String) {
        expense?.receipt = receipt
        updateReceiptUI()
        updateSaveButtonUI()
    }

    private fun updateExpenseUI() {
        updateMerchantUI()
        updateCategoryUI()
        updateDateUI()
        updateTotalUI()
        updateDescriptionUI()
        updateReceiptUI()
        updateSaveButtonUI()
        updateActionBarUI()
        updateItemsUI()
        updateTagsUI()
    }

    private fun updateTagsUI() {
        val expense = expense ?: return
        // Names are joined with ", " and a null name becomes empty. For example, names Food and
        // null give "Food, ", and the check below trims that to "Food".
        val tags = expense.tags?.joinToString(transform = { it.name ?: "" }) ?: ""
        tagsView.postValue(ViewState.Tags(if (tags.endsWith(", ")) tags.substring(0, tags.length - 2) else tags))
    }

    private fun updateItemsUI() {
        val expense = expense ?: return
        val recognitionInProgress = expense.recognitionInProgress()
        // The two flags passed after the item count are always opposites, both taken from
        // recognitionInProgress.
        itemsView.postValue(ViewState.Items(expense.expenseItems?.count() ?: 0, !recognitionInProgress, recognitionInProgress))
    }

    private fun updateMerchantUI() {
        val expense = expense ?: return
        val recognitionInProgress = expense.recognitionInProgress()
        merchantNameView.postValue(ViewState.MerchantName(expense.merchant, !recognitionInProgress, recognitionInProgress))
    }

    private fun updateCategoryUI() {
        val expense = expense ?: return
        categoryView.postValue(ViewState.Category(expense.categoryName))
    }

    private fun updateDateUI() {
        val expense = expense ?: return
        val recognitionInProgress = expense.recognitionInProgress()
        transactionDateView.postValue(ViewState.TransactionDate(formatDate(expense.date), !recognitionInProgress, recognitionInProgress))
    }

    private fun updateTotalUI() {
        val expense = expense ?: return
        val recognitionInProgress = expense.recognitionInProgress()
        totalView.postValue(ViewState.Total(expense.originalTotal, !recognitionInProgress, recognitionInProgress))
    }

    private fun updateDescriptionUI() {
        val expense = expense ?: return
        descriptionView.postValue(ViewState.Description(expense.notes))
    }

    private fun updateReceiptUI() {
        val expense = expense ?: return
        async {
            // Uses the expense captured before the async block, so a later replacement of expense
            // does not change which receipt this block resolves.
            val uri = getReceiptPhotoUri(expense.receipt)
            uriView.postValue(ViewState.Uri(uri))
            // The refresh button is enabled only when a receipt image resolves to a uri and
            // recognition is not running.
            refreshView.postValue(ViewState.RefreshButtonState(!(uri == null || expense.recognitionInProgress())))
        }
    }

    private fun updateSaveButtonUI() {
        val expense = expense ?: return
        val status = expense.status
        // Manual expenses need a merchant name, and an unchanged stored expense is not saved again
        val shouldSave = when {
            status == null || status == ExpenseStatus.MANUAL -> {
                // The stored id counts only when nothing has changed. For example, an unchanged
                // expense with id "a1" gives false. After any edit, or for a new expense with a
                // blank id, the button is enabled only if merchant is not blank. Any status other
                // than MANUAL or null always enables it.
                val originalExpenseId = if (originalExpense == expense) originalExpense?.id else null
                if (originalExpenseId == null || originalExpenseId.isBlank()) {
                    expense.merchant.isNotBlank()
                } else
                    false
            }
            else -> true
        }
        saveButtonView.postValue(ViewState.SaveButton(shouldSave))
    }

    private fun updateActionBarUI() {
        // The onboarding paywall flow shows the continue label, and the normal flow shows the save
        // label. The last argument is the inverse of the same flag.
        val actionBarButtonText = if (openPaywallOnClose) R.string.text_continue else R.string.text_save
        actionBarView.postValue(
            ViewState.ActionBar(
                actionBarButtonText,
                true,
                R.drawable.ic_close,
                !openPaywallOnClose
            )
        )
    }

    fun setCategory(category: Category) {
        expense?.categoryName = category.name
        updateCategoryUI()
        updateSaveButtonUI()
    }

    fun currencySelected(currency: Currency) {
        // Changes the currency of the existing total in place. If originalTotal is null, nothing
        // changes.
        expense?.originalTotal?.currency = currency
        updateTotalUI()
        updateSaveButtonUI()
    }

    fun currencyClicked() {
        event.postValue(Event.OpenCurrencies)
    }

    fun updateImageClicked() {
        event.postValue(Event.ShowRetakePhotoOptionsDialog)
    }

    fun discardChangesClicked() {
        if (openPaywallOnClose)
            handleCaseWithPaywallOpening()
        else
            event.postValue(Event.Close(false))
    }

    fun onItemsClicked() {
        expense?.let { event.postValue(Event.OpenItemsList(it)) }
    }

    fun onTagsClicked() {
        analyticsCore.sendEvent("expense_tag_clicked") {
            expense?.let {
                if (it.isDeductionExpense()) put("rs_subscription", true)
            }
        }
        expense?.let { event.postValue(Event.OpenTagsList(it)) }
    }

    fun onRescanReceiptClicked() {
        analyticsCore.sendEvent("expense_photo_retake_method_selected") {
            put("type", "rescan")
            expense?.let {
                if (it.isDeductionExpense()) put("rs_subscription", true)
            }
        }
        expense?.let { event.postValue(Event.OpenScanner(it, true)) }
    }

    fun onRetakePhotoClicked() {
        analyticsCore.sendEvent("expense_photo_retake_method_selected") {
            put("type", "retake")
            expense?.let {
                if (it.isDeductionExpense()) put("rs_subscription", true)
            }
        }
        expense?.let { event.postValue(Event.OpenScanner(it, false)) }
    }

    fun onTagsPicked(tags: List<Tag>) {
        // Copied into a fresh mutable list, so later changes to the expense's tags do not touch
        // the caller's list.
        expense?.tags = tags.toMutableList()
        updateTagsUI()
        updateSaveButtonUI()
    }

    override fun onCleared() {
        super.onCleared()
        // The observer was added with observeForever, so it must be removed by hand. Otherwise the
        // live data would keep this cleared view model reachable.
        expenseUpdateLiveData?.removeObserver(expenseUpdateObserver)
    }

    fun onPhotoClicked() {
        async {
            analyticsCore.sendEvent("expense_photo_clicked") {
                expense?.let {
                    if (it.isDeductionExpense()) put("rs_subscription", true)
                }
            }
            // Nothing opens when there is no expense, no receipt, or the receipt does not resolve
            // to a uri.
            val expense = expense ?: return@async
            val receipt = expense.receipt ?: return@async
            val uri = getReceiptPhotoUri(receipt)
            if (uri != null)
                event.postValue(Event.OpenReceiptImage(uri))
        }
    }
}
