/*
 * States for the currency picker: the complete currency list, or the subset matching the current
 * search query.
 */
package saldo.receiptscanner.app.ui.main.expense.select_currency

import saldo.utils.currencies.ExtendedCurrency
import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {

    class CurrencyList(
        val currencies: List<ExtendedCurrency>
    ) : ViewState()

    class FilteredCurrencyList(
        val currencies: List<ExtendedCurrency>
    ) : ViewState()

}
