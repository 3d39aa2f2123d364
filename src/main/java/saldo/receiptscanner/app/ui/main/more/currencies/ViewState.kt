/*
 * States the view model publishes: CurrencyList carries the full cached list, and
 * FilteredCurrencyList carries the entries matching a search query.
 */
package saldo.receiptscanner.app.ui.main.more.currencies

import saldo.utils.currencies.ExtendedCurrency
import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {
    class CurrencyList(val currencies: List<ExtendedCurrency>) : ViewState()
    class FilteredCurrencyList(val currencies: List<ExtendedCurrency>) : ViewState()
}
