/*
 * Loads the currencies once at creation into a local cache and publishes them as a CurrencyList
 * state. Search queries narrow that cache into a separate FilteredCurrencyList state; resetting
 * clears it and republishes the full list. Choosing a currency saves it before emitting Close.
 */
package saldo.receiptscanner.app.ui.main.more.currencies

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import saldo.receiptscanner.app.domain.usecase.account.GetCurrencyList
import saldo.receiptscanner.app.domain.usecase.account.UpdateCurrency
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.currencies.ExtendedCurrency
import saldo.utils.entities.Currency

@HiltViewModel
class CurrencyViewModel @Inject constructor(
    getCurrencyList: GetCurrencyList,
    private val updateCurrency: UpdateCurrency,
    private val savedStateHandle: SavedStateHandle
) : AppViewModel() {

    val event by lazy { MutableLiveData<Event>() }
    private val currencyList: MutableList<ExtendedCurrency> = mutableListOf()
    private val currencyListViewState by lazy { MutableLiveData<ViewState>() }
    private val filteredCurrencyListViewState by lazy { MutableLiveData<ViewState>() }

    override val viewState = listOf(currencyListViewState, filteredCurrencyListViewState)

    init {
        async {
            val list = getCurrencyList()
            // Filters run against this cache, so a query made before loading finishes matches
            // nothing.
            currencyList.addAll(list)
            updateCurrencyList()
        }
    }

    fun selectCurrency(currency: Currency) {
        async {
            updateCurrency(currency)
            event.postValue(Event.Close)
        }
    }

    fun backClicked() {
        event.value = Event.Close
    }

    fun filter(query: String) {
        // Case-insensitive substring match on the currency name or code
        val regex = Regex("^.*${Regex.escape(query)}.*", RegexOption.IGNORE_CASE)
        // Regex.escape makes characters such as '.' match literally; for example, the query "eu"
        // matches the code "EUR" regardless of case.
        val list = currencyList.filter { regex.containsMatchIn(it.name) || regex.containsMatchIn(it.code) }
        filteredCurrencyListViewState.value = ViewState.FilteredCurrencyList(list)
    }

    fun resetFilter() {
        // Setting null before reposting leaves no stale filtered results on that channel.
        filteredCurrencyListViewState.value = null
        updateCurrencyList()
    }

    private fun updateCurrencyList() {
        // postValue can be called from any thread, and the posted list is the cache itself, not a
        // copy.
        currencyListViewState.postValue(ViewState.CurrencyList(currencyList))
    }
}
