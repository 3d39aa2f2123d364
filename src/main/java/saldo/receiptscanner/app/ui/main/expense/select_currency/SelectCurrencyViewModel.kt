/*
 * Loads the currency list once and exposes it, plus a filtered subset, to the screen through two
 * LiveData states, while event carries picker actions. init fills currencyList and posts it as
 * CurrencyList; filter writes a FilteredCurrencyList matching the query against each name or code;
 * resetFilter nulls the filtered state and reposts the full list.
 */
package saldo.receiptscanner.app.ui.main.expense.select_currency

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import saldo.receiptscanner.app.domain.usecase.account.GetCurrencyList
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.currencies.ExtendedCurrency
import saldo.utils.entities.Currency

@HiltViewModel
class SelectCurrencyViewModel
@Inject constructor(
    getCurrencyList: GetCurrencyList,
    private val savedStateHandle: SavedStateHandle
) : AppViewModel() {

    val event by lazy { MutableLiveData<Event>() }

    private val currencyList = mutableListOf<ExtendedCurrency>()

    private val currencyListViewState by lazy { MutableLiveData<ViewState>() }
    private val filteredCurrencyListViewState by lazy { MutableLiveData<ViewState>() }

    override val viewState = listOf(currencyListViewState, filteredCurrencyListViewState)

    init {
        async {
            currencyList.addAll(getCurrencyList())

            updateCurrencyList()
        }
    }

    fun selectCurrency(currency: Currency) {
        // postValue lets a selection be reported from any thread.
        event.postValue(Event.SelectCurrency(currency))
    }

    fun backClicked() {
        event.value = Event.Close
    }

    fun filter(query: String) {
        // Sets value directly, so this must be called on the main thread; e.g. the query "eur"
        // keeps a currency with code EUR.
        filteredCurrencyListViewState.value = ViewState.FilteredCurrencyList(
            currencyList.filter {
                // The query is matched literally, as a case-insensitive substring
                "^.*${Regex.escape(query)}.*".toRegex(RegexOption.IGNORE_CASE)
                    .containsMatchIn(it.name) || "^.*${Regex.escape(query)}.*".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(
                    it.code
                )
            }
        )
    }

    fun resetFilter() {
        // Null clears the filtered state before the full list is posted again.
        filteredCurrencyListViewState.value = null
        updateCurrencyList()
    }

    private fun updateCurrencyList() {
        currencyListViewState.postValue(ViewState.CurrencyList(currencyList))
    }

}
