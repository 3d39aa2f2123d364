package saldo.receiptscanner.app.ui.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.ReportExpense
import saldo.receiptscanner.app.ui.base.BaseFragment
import saldo.utils.entities.Currency
import java.io.File

object Extensions {

    fun BaseFragment<*>.setupPaywallCallback() {
        (this as? PaywallActionCallback)?.let { callback ->
            initCallback(PaywallActionCallback.KEY) { key ->
                when (key) {
                    PaywallActionCallback.KEY_DEDUCT_IT -> {
                        // Any non-null payload triggers the click, because the value itself is not
                        // used.
                        getSavedDataOnce<String>(key)?.let { callback.deductItClicked() }
                    }
                }
            }
        }
    }

    fun BaseFragment<*>.setupSinglePickCallback() {
        (this as? SinglePickCallback)?.let { callback ->
            initCallback("SinglePickCallback.KEY") { key ->
                when (key) {
                    "SinglePickCallback.KEY_PICKED_ITEM" -> {
                        // These keys are literals, so senders must spell them exactly.
                        getSavedDataOnce<Int>(key)?.let { callback.onItemPicked(it) }
                    }
                }
            }
        }
    }

    fun BaseFragment<*>.setupExpensesActionCallback() {
        (this as? ExpensesActionCallback)?.let { callback ->
            initCallback(ExpensesActionCallback.KEY) { key ->
                when (key) {
                    ExpensesActionCallback.UPDATE_INFO_EXTRA -> {
                        // Fires on the key alone, and no payload is read or removed.
                        callback.updateInfoView()
                    }
                }
            }
        }
    }

    fun BaseFragment<*>.setupMainActionCallback() {
        (this as? MainActionCallback)?.let { callback ->
            initCallback(MainActionCallback.KEY) { key ->
                when (key) {
                    MainActionCallback.CREATE_EXPENSE_EXTRA -> {
                        // Only CREATE_MANUALLY and TAKE_RECEIPT act. Any other string is consumed
                        // and ignored.
                        getSavedDataOnce<String>(key)?.let { optionSelected ->
                            when (optionSelected) {
                                MainActionCallback.CREATE_MANUALLY -> {
                                    callback.createExpenseManuallyClicked()
                                }

                                MainActionCallback.TAKE_RECEIPT -> {
                                    callback.createExpenseFromReceiptClicked()
                                }
                            }
                        }
                    }

                    MainActionCallback.REVIEW_ACTION_EXTRA -> {
                        // Only true launches the flow. False or a missing payload is dropped.
                        getSavedDataOnce<Boolean>(key)?.let { launchFlow ->
                            when (launchFlow) {
                                true -> {
                                    callback.launchReviewFlow()
                                }
                                false -> Unit
                            }
                        }
                    }
                }
            }
        }
    }

    fun BaseFragment<*>.setupExpenseCallback() {
        (this as? ExpenseCallback)?.let { callback ->
            initCallback(ExpenseCallback.KEY) { key ->
                when (key) {
                    ExpenseCallback.CURRENCY_EXTRA -> {
                        getSavedDataOnce<Currency>(key)?.let {
                            callback.currencySelected(currency = it)
                        }
                    }

                    ExpenseCallback.EXPENSE_EXTRA -> {
                        getSavedDataOnce<Expense>(key)?.let {
                            callback.expenseAnalyzed(it)
                        }
                    }

                    ExpenseCallback.RECEIPT_EXTRA -> {
                        getSavedDataOnce<String>(key)?.let {
                            callback.receiptCaptured(receipt = it)
                        }
                    }
                }
            }
        }
    }

    fun BaseFragment<*>.setupCategoryCallback() {
        (this as? CategoryCallback)?.let { callback ->
            initCallback(CategoryCallback.KEY) { key ->
                when (key) {
                    CategoryCallback.CATEGORY_EXTRA -> {
                        getSavedDataOnce<Category>(key)?.let {
                            callback.categorySelected(category = it)
                        }
                    }
                }
            }
        }
    }

    fun BaseFragment<*>.setupReportCallback() {
        (this as? ReportCallback)?.let { callback ->
            initCallback("ReportCallback.KEY") { key ->
                when (key) {
                    "ReportCallback.EDIT_EXPENSE_EXTRA" -> {
                        // These keys are literals, not constants, so the sender must store under
                        // the same strings.
                        getSavedDataOnce<ReportExpense>(key)?.let {
                            callback.reportExpenseEdited(expense = it)
                        }
                    }

                    "ReportCallback.SHARE_FILE_EXTRA" -> {
                        getSavedDataOnce<File>(key)?.let {
                            callback.shareReport(report = it)
                        }
                    }

                    "ReportCallback.SELECT_EXPENSE_EXTRA" -> {
                        // The element type is unchecked, so the callback receives the list as
                        // stored.
                        getSavedDataOnce<List<Expense>>(key)?.let {
                            callback.expensesSelected(expenses = it)
                        }
                    }

                    "ReportCallback.SEND_FILE_EXTRA" -> {
                        getSavedDataOnce<File>(key)?.let {
                            callback.sendReport(report = it)
                        }
                    }
                }
            }
        }
    }

    // On every resume of the current back stack entry, passes the key stored under mainKey
    // to the callback; the observer is removed when the fragment's view is destroyed.
    private fun Fragment.initCallback(mainKey: String, callback: (key: String?) -> Unit) {
        // Captures the entry that is current at setup, so call this while this fragment is on top
        // and its view exists.
        findNavController().currentBackStackEntry?.let { dialogBackStack ->
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Two-step protocol: mainKey holds the name of an extra, and that extra holds
                    // the payload. Both are removed when read, so each result fires once, and a
                    // resume with nothing stored passes null.
                    callback.invoke(getSavedDataOnce(mainKey))
                }
            }
            dialogBackStack.lifecycle.addObserver(observer)
            // Stops the entry from invoking a callback for a destroyed view on later resumes. Each
            // call adds another observer pair.
            viewLifecycleOwner.lifecycle.addObserver(
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        dialogBackStack.lifecycle.removeObserver(observer)
                    }
                }
            )
        }
    }

    /**
     * Removes as it reads, so a value is delivered at most once. The cast is unchecked, so a
     * payload of the wrong type throws ClassCastException only where it is used.
     */
    private fun <T> Fragment.getSavedDataOnce(key: String): T? {
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            return it.remove<T>(key)
        }
        return null
    }
}
