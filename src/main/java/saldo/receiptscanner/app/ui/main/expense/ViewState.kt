/*
 * Closed set of UI state objects, each subclass carrying the data for one piece of the view.
 * Because the class is sealed, a when over ViewState can cover every case without an else branch.
 * Several states pair a value with enabled and progress flags.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.receiptscanner.app.view.merchant_names.entities.MerchantCount
import saldo.utils.entities.Amount
import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {

    class TransactionDate(
        val transactionDate: String?, val enabled: Boolean, val progress: Boolean
    ) : ViewState()

    class Uri(val uri: android.net.Uri?) : ViewState()

    class Items(
        val quantity: Int, val enabled: Boolean, val progress: Boolean
    ) : ViewState()

    class Total(
        val total: Amount, val enabled: Boolean, val progress: Boolean
    ) : ViewState()

    class LoadingView(val isVisible: Boolean) : ViewState()

    class Description(val text: String?) : ViewState()

    class SaveButton(val isEnabled: Boolean) : ViewState()

    class Category(val text: String?) : ViewState()

    /**
     * Tags arrive as one preformatted string, not as a list.
     */
    class Tags(val tags: String) : ViewState()

    class RefreshButtonState(val visible: Boolean) : ViewState()

    class MerchantName(
        val name: String?, val enabled: Boolean, val progress: Boolean
    ) : ViewState()

    class MerchantNames(val merchantNames: List<MerchantCount>) : ViewState()

    class MerchantNamesVisibility(val visible: Boolean) : ViewState()

    /**
     * Save text and back icon are given as Int values alongside separate visibility flags.
     */
    class ActionBar(
        val btnSaveText: Int,
        val btnSaveVisible: Boolean,
        val backBtnIcon: Int,
        val btnBackVisible: Boolean
    ) : ViewState()
}
