/*
 * Shows and edits one expense. Every user action (clicks, typed text, a picked date, tags,
 * category, currency, a captured or analyzed receipt) goes to ExpenseDetailsViewModel, and the
 * fragment draws what comes back. The two are joined by two streams. updateUI routes each
 * viewState value to one binder object for that kind of state. handleEvent turns each one-off
 * Event into navigation, a dialog, a date picker or a returned result. onViewCreated registers the
 * tags result listener and the callbacks, starts observing both streams, calls init on the view
 * model and only then wires the controls.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterel.core.analytics.AnalyticsCore
import com.braterel.core.extensions.setOnSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.Tag
import saldo.receiptscanner.app.data.entities.isDeductionExpense
import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import saldo.receiptscanner.app.ui.base.BaseFragment
import saldo.receiptscanner.app.ui.callbacks.CategoryCallback
import saldo.receiptscanner.app.ui.callbacks.Extensions
import saldo.receiptscanner.app.ui.callbacks.ExpenseCallback
import saldo.receiptscanner.app.utils.returnData
import saldo.receiptscanner.app.view.ProgressReceiptIndicator
import saldo.utils.entities.Currency
import saldo.utils.extensions.initKeyboardHandler
import saldo.utils.lifecycle.observe
import saldo.utils.extensions.observeViewState
import saldo.utils.view.MaterialDatePickerCreator

/**
 * Hilt injects the two lateinit fields. As ExpenseCallback and CategoryCallback, the overrides at
 * the end take a receipt, a category, a currency or an analyzed expense and pass each straight to
 * the view model.
 */
@AndroidEntryPoint(BaseFragment::class)
class ExpenseDetailsFragment : Hilt_ExpenseDetailsFragment<FragmentExpenseDetailsBinding>(),
    ExpenseCallback, CategoryCallback {

    @Inject
    lateinit var formatPrice: FormatPrice

    /**
     * Sends only two events here, from the total listener and from trackDescriptionClick, each
     * with an rs_subscription flag.
     */
    @Inject
    lateinit var analyticsCore: AnalyticsCore

    // Analytics events below are sent only once per screen instance
    private var expenseDescriptionClicked = false
    /**
     * Set by the first price change from tvTotal and never reset, so later edits send no event.
     */
    internal var expenseTotalClicked = false

    /**
     * False while the view model has no expense (null); otherwise whether isDeductionExpense
     * holds. It is read when each event is sent, so it reflects the expense loaded by that time.
     */
    internal val subscriptionExpense: Boolean
        get() = expenseDetailsViewModel.expense?.isDeductionExpense() ?: false

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes but not the
     * fragment itself.
     */
    internal val expenseDetailsViewModel: ExpenseDetailsViewModel by viewModels()

    /**
     * Back press calls closeClicked, the same call btnClose makes, so both behave alike.
     */
    override val handleBackPressed: () -> Unit = { expenseDetailsViewModel.closeClicked() }

    /**
     * The binding goes to attachViews before its root is returned. The return type requires the
     * layout root to be a ConstraintLayout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = FragmentExpenseDetailsBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing picked list is passed on as an empty list rather than skipped.
        setFragmentResultListener("KEY_TAGS_RESULT") { _, bundle ->
            val tags: List<Tag> = bundle.getParcelableArrayList<Tag>("KEY_PICKED_TAGS_LIST") ?: emptyList()
            expenseDetailsViewModel.onTagsPicked(tags)
        }
        // setupExpenseCallback and setupCategoryCallback are members of Extensions, so
        // with(Extensions) brings them into scope for this fragment.
        with(Extensions) {
            setupExpenseCallback()
            setupCategoryCallback()
        }
        // Both observers are attached before init is called.
        observeViewState(expenseDetailsViewModel.viewState, ::updateUI)
        observe(expenseDetailsViewModel.event, ::handleEvent)
        // The expense parcelable is null when the argument is absent or there are no arguments at
        // all.
        expenseDetailsViewModel.init(
            arguments?.getParcelable("ExpenseCallback.EXPENSE_EXTRA"),
            openPaywallOnClosed()
        )
        initControls()
    }

    /**
     * Yields false when there are no arguments, and getBoolean also returns false for a missing
     * key. The OpenPaywall branch reads it too.
     */
    internal fun openPaywallOnClosed() = arguments?.getBoolean("openPaywallOnClose") ?: false

    private fun initControls() {
        withViews {
            tvTags.setBadgeVisibility(true)
            tvTags.setOnSafeClickListener {
                expenseDetailsViewModel.onTagsClicked()
            }
            itemsView.setOnSafeClickListener {
                expenseDetailsViewModel.onItemsClicked()
            }
            vPhoto.setProgressIndicator(ProgressReceiptIndicator())
            btnClose.setOnSafeClickListener {
                expenseDetailsViewModel.closeClicked()
            }
            btnSave.setOnSafeClickListener {
                expenseDetailsViewModel.saveClicked()
            }
            tvCategory.setOnSafeClickListener {
                expenseDetailsViewModel.categoryClicked()
            }
            tvDate.setOnSafeClickListener {
                expenseDetailsViewModel.dateClicked()
            }
            // Every price change is forwarded, but only the first one sends
            // expense_total_manually_edited.
            tvTotal.priceView.setOnPriceChangedListener { price ->
                if (!expenseTotalClicked) {
                    expenseTotalClicked = true
                    analyticsCore.sendEvent("expense_total_manually_edited") {
                        put("rs_subscription", subscriptionExpense)
                    }
                }
                expenseDetailsViewModel.totalChanged(price)
            }
            tvCurrency.setOnSafeClickListener {
                expenseDetailsViewModel.currencyClicked()
            }
            // Only changes made while the field has focus are forwarded, so text set without focus
            // is not sent back as a user edit. A null text is sent as an empty string.
            merchantView.doOnTextChanged { text, _, _, _ ->
                if (merchantView.hasFocus()) {
                    expenseDetailsViewModel.merchantChanged(text?.toString() ?: "")
                }
            }
            // Both gaining and losing focus are reported, separately from text changes.
            merchantView.setOnFocusChangeListener { _, hasFocus ->
                expenseDetailsViewModel.merchantNameFocusChanged(hasFocus)
            }
            // Only text typed while the field has focus counts as the description click and is
            // forwarded, as for the merchant. The event is sent at most once per instance.
            tvDescription.doOnTextChanged { text, _, _, _ ->
                if (tvDescription.hasFocus()) {
                    trackDescriptionClick()
                    expenseDetailsViewModel.descriptionChanged(text?.toString() ?: "")
                }
            }
            btnRefresh.setOnSafeClickListener {
                expenseDetailsViewModel.updateImageClicked()
            }
            btnAddReceipt.setOnSafeClickListener {
                expenseDetailsViewModel.addReceiptClicked()
            }
            merchantsListView.setClickListener(MerchantSelectionListener(this, this@ExpenseDetailsFragment))
        }

        // The opened callback runs inside ui and passes whether the merchant field has focus at
        // that moment. The hidden callback calls the view model directly.
        initKeyboardHandler(
            { _, _ ->
                ui { expenseDetailsViewModel.onKeyboardOpened(merchantView.hasFocus()) }
            },
            { _ ->
                expenseDetailsViewModel.onKeyboardHidden()
            }
        )
    }

    /**
     * Same once-only rule as the total listener, but with its own flag, so each of the two events
     * is sent at most once on its own.
     */
    internal fun trackDescriptionClick() {
        if (!expenseDescriptionClicked) {
            expenseDescriptionClicked = true
            analyticsCore.sendEvent("expense_description_clicked") {
                put("rs_subscription", subscriptionExpense)
            }
        }
    }

    /**
     * Each state kind maps to exactly one binder. Most run through withViews, while Tags and
     * RefreshButtonState use ui instead. The photo, items and tags binders also receive the
     * fragment itself.
     */
    internal fun updateUI(viewState: ViewState) {
        when (viewState) {
            is ViewState.LoadingView -> withViews(UpdateLoadingView(viewState))
            is ViewState.ActionBar -> withViews(UpdateActionBar(viewState))
            is ViewState.MerchantName -> withViews(UpdateMerchantName(viewState))
            is ViewState.TransactionDate -> withViews(UpdateTransactionDate(viewState))
            is ViewState.Category -> withViews(UpdateCategory(viewState))
            is ViewState.Total -> withViews(UpdateTotal(viewState))
            is ViewState.Description -> withViews(UpdateUiDescriptionBinder(viewState))
            is ViewState.Uri -> withViews(UpdateUiPhotoBinder(viewState, this))
            is ViewState.SaveButton -> withViews(UpdateUiSaveButtonBinder(viewState))
            is ViewState.MerchantNames -> withViews(UpdateMerchantNames(viewState))
            is ViewState.MerchantNamesVisibility -> withViews(UpdateMerchantNamesVisibility(viewState))
            is ViewState.Items -> withViews(UpdateItems(viewState, this))
            is ViewState.Tags -> ui(UpdateTags(viewState, this))
            is ViewState.RefreshButtonState -> ui(UpdateRefreshButton(viewState))
        }
    }

    internal fun handleEvent(event: Event) {
        when (event) {
            is Event.OpenTagsList -> {
                // The tags screen opens with KEY_EDITABLE false and the ids of the expense's
                // current tags. A null tag list sends an empty id list.
                findNavController().navigate(
                    R.id.tagsFragment,
                    Bundle().apply {
                        putBoolean("KEY_EDITABLE", false)
                        putIntegerArrayList(
                            "KEY_PICKED_TAGS",
                            ArrayList(event.expense.tags?.map { it.id } ?: emptyList())
                        )
                    }
                )
            }
            is Event.OpenMain -> {
                findNavController().navigate(R.id.action_global_main)
            }
            is Event.OpenPaywall -> {
                // The place is always save_expense. openMainOnClose is added only when this screen
                // was opened with openPaywallOnClose; otherwise the key is left out of the bundle.
                findNavController().navigate(R.id.action_expense_details_open_paywall, Bundle().apply {
                    putString("place", "save_expense")
                    putBoolean("showDeductionFirst", event.showDeductionFirst)
                    if (openPaywallOnClosed()) {
                        putBoolean("openMainOnClose", true)
                    }
                })
            }
            is Event.Close -> {
                returnData(
                    "ReviewCallback.REVIEW_ACTION_EXTRA",
                    event.isSaved,
                    "MainActionCallback.KEY"
                )
            }
            is Event.ShowDiscardMessage -> {
                // The negative button discards through the view model. The positive one only
                // dismisses, leaving the screen and its edits as they were.
                MaterialAlertDialogBuilder(ctx, R.style.DiscardDialogTheme)
                    .setMessage(R.string.text_discard_changes)
                    .setNegativeButton(R.string.text_discard) { di, _ ->
                        di.dismiss()
                        expenseDetailsViewModel.discardChangesClicked()
                    }
                    .setPositiveButton(R.string.text_keep_editing) { di, _ -> di.dismiss() }
                    .show()
            }
            is Event.EditDate -> {
                // The picker starts at event.date and passes the chosen value to setDate. The tag
                // names the dialog in childFragmentManager.
                MaterialDatePickerCreator.getDatePickerForTimeInterval(event.date) {
                    expenseDetailsViewModel.setDate(it)
                }.show(childFragmentManager, "Event.EditDate")
            }
            is Event.OpenScanner -> {
                findNavController().navigate(
                    R.id.action_expense_details_make_receipt,
                    Bundle().apply {
                        // expenseIdToUpdate is added only when analyzeReceipt is true; otherwise
                        // the scanner gets an empty bundle.
                        if (event.analyzeReceipt) {
                            putString("expenseIdToUpdate", event.expense.id)
                        }
                    }
                )
            }
            is Event.OpenCategories -> {
                findNavController().navigate(R.id.action_expense_details_select_category)
            }
            is Event.OpenCurrencies -> {
                findNavController().navigate(R.id.action_expense_details_select_currency)
            }
            is Event.OpenItemsList -> {
                // If navigate throws, for example for a destination not reachable from the current
                // one, the exception is caught and the click has no further effect.
                try {
                    findNavController().navigate(R.id.toItem, Bundle().apply {
                        putParcelable("ExpenseCallback.EXPENSE_EXTRA", event.expense)
                    })
                } catch (error: Exception) {
                }
            }
            is Event.ShowRetakePhotoOptionsDialog -> {
                // Both buttons dismiss first. The negative one retakes the photo and the positive
                // one rescans the receipt.
                MaterialAlertDialogBuilder(ctx, R.style.DiscardDialogTheme)
                    .setMessage(R.string.text_refresh_photo_options)
                    .setNegativeButton(R.string.text_retake_photo) { di, _ ->
                        di.dismiss()
                        expenseDetailsViewModel.onRetakePhotoClicked()
                    }
                    .setPositiveButton(R.string.text_rescan_receipt) { di, _ ->
                        di.dismiss()
                        expenseDetailsViewModel.onRescanReceiptClicked()
                    }
                    .show()
            }
            is Event.OpenReceiptImage -> {
                findNavController().navigate(
                    R.id.action_expense_details_open_receipt_image,
                    Bundle().apply {
                        putParcelable("ReceiptImageFragment.URI_EXTRA", event.uri)
                    }
                )
            }
        }
    }

    /**
     * Each callback override below forwards its argument unchanged to one view model call and does
     * nothing else here.
     */
    override fun receiptCaptured(receipt: String) {
        expenseDetailsViewModel.setReceipt(receipt)
    }

    override fun categorySelected(category: Category) {
        expenseDetailsViewModel.setCategory(category)
    }

    override fun currencySelected(currency: Currency) {
        expenseDetailsViewModel.currencySelected(currency)
    }

    /**
     * An analyzed expense is handed over as a rescan result.
     */
    override fun expenseAnalyzed(expense: Expense) {
        expenseDetailsViewModel.expenseRescanned(expense)
    }
}
