/*
 * Builds and shows a currency picker list mixing section headers and currency rows, and reports
 * the tapped currency to a caller-supplied callback. submitList reads the selected currency, then
 * builds a suggested section and an all section from the given currencies. filterList replaces the
 * content with a flat list of rows. Both hand their lists to an AsyncListDiffer, whose current
 * list drives item count, view type and binding. Each item carries a type tag that selects the
 * holder and the content cast.
 */
package saldo.receiptscanner.app.ui.main.more.currencies

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.ItemCurrencyBinding
import saldo.receiptscanner.app.databinding.ItemTextSeparatorBinding
import saldo.receiptscanner.app.domain.usecase.account.GetCurrency
import saldo.receiptscanner.app.domain.usecase.account.GetCurrencyByLocale
import saldo.utils.currencies.ExtendedCurrency
import saldo.utils.entities.Currency
import saldo.utils.extensions.setActiveFlag
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.visible

class CurrencyListAdapter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getCurrency: GetCurrency,
    private val getCurrencyByLocale: GetCurrencyByLocale
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Set only inside submitList's coroutine and read by makeItem, so filterList must not build
     * rows before a submitList coroutine has assigned it.
     */
    private lateinit var selectedCurrencyCode: String

    /**
     * Receives a Currency built from the tapped row's code and symbol; the default does nothing
     * until the owner replaces it.
     */
    var currencyClick: (Currency) -> Unit = {}

    /**
     * The diff runs in the background, and currentList is what getItemCount, getItemViewType and
     * onBindViewHolder read.
     */
    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<AdapterItem<*>>() {
        override fun areItemsTheSame(
            oldItem: AdapterItem<*>,
            newItem: AdapterItem<*>
        ): Boolean {
            return if (oldItem.type != newItem.type) {
                false
            } else {
                // the comparisons are evaluated, but items of the same type are always treated as the same item
                when (newItem.type) {
                    TYPE_HEADER -> {
                        oldItem.content == newItem.content
                    }
                    TYPE_CURRENCY -> {
                        val oldCurrency = (oldItem.content as CurrencyItem).currency
                        val newCurrency = (newItem.content as CurrencyItem).currency
                        oldCurrency.code == newCurrency.code
                    }
                    else -> {
                        oldItem.content == newItem.content
                    }
                }
                true
            }
        }
        // AdapterItem is a data class, so this compares type and content; CurrencyItem equality
        // includes checked, so a row whose selection changed is rebound.
        override fun areContentsTheSame(oldItem: AdapterItem<*>, newItem: AdapterItem<*>): Boolean {
            return oldItem == newItem
        }
    })

    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].type
    }
    /**
     * The type tag from getItemViewType picks the holder; any tag other than the two constants
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                ItemTextSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TYPE_CURRENCY -> CurrencyViewHolder(
                ItemCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw RuntimeException("viewType $viewType is not implemented")
        }
    }
    override fun getItemCount(): Int {
        return differ.currentList.size
    }
    /**
     * The casts hold because makeHeader always pairs TYPE_HEADER with a String and makeItem always
     * pairs TYPE_CURRENCY with a CurrencyItem.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                differ.currentList[position]?.let {
                    it as AdapterItem<String>
                    holder.bind(it.content)
                }
            }
            is CurrencyViewHolder -> {
                differ.currentList[position]?.let {
                    it as AdapterItem<CurrencyItem>
                    holder.bind(it.content)
                }
            }
        }
    }
    private fun makeHeader(@StringRes textRes: Int) = AdapterItem(
        type = TYPE_HEADER,
        content = context.getString(textRes)
    )
    /**
     * A row is checked when its code equals selectedCurrencyCode, so at most one code is marked
     * per build.
     */
    private fun makeItem(currency: ExtendedCurrency) = AdapterItem(
        type = TYPE_CURRENCY,
        content = CurrencyItem(
            currency = currency,
            checked = currency.code == selectedCurrencyCode
        )
    )

    fun submitList(allCurrencies: List<ExtendedCurrency>, submitCallback: () -> Unit = {}) {
        // suggested section: the first two currencies plus the one matching the device locale
        MainScope().launch {
            selectedCurrencyCode = getCurrency().code

            // A set drops duplicates: with [USD, EUR, GBP, …] and a GBP locale, suggested is USD,
            // EUR, GBP; with a EUR locale it is only USD, EUR.
            val uniqueCurrencies = mutableSetOf<ExtendedCurrency>()
            uniqueCurrencies.addAll(allCurrencies.take(2))
            // If no currency matches the locale code, the suggested section keeps just the first
            // two entries.
            allCurrencies.find { it.code == getCurrencyByLocale().currencyCode }?.let { userLocaleCurrency ->
                uniqueCurrencies.add(userLocaleCurrency)
            }
            // Removes the suggested ones, so no currency appears in both sections.
            val currenciesWithoutUnique = allCurrencies.filter { currency ->
                currency !in uniqueCurrencies
            }
            val newList = mutableListOf<AdapterItem<*>>().apply {
                add(makeHeader(R.string.text_currency_suggested))
                addAll(uniqueCurrencies.map { currency -> makeItem(currency) })
                add(makeHeader(R.string.text_all))
                addAll(currenciesWithoutUnique.map { currency -> makeItem(currency) })
            }
            // The callback runs once the differ has committed the new list.
            differ.submitList(newList) {
                submitCallback()
            }
        }
    }
    /**
     * Produces rows with no headers, so the list becomes a flat run of currencies.
     */
    fun filterList(newList: List<ExtendedCurrency>, submitCallback: () -> Unit) {
        val items = newList.map { makeItem(it) }
        differ.submitList(items) { submitCallback() }
    }
    inner class HeaderViewHolder(private val binding: ItemTextSeparatorBinding) :
        ViewHolder(binding.root) {
        fun bind(header: String) = with(binding) {
            tvText.text = header
            // The divider is hidden only when the header sits at the top of the list.
            divider.visible(adapterPosition != 0)
        }
    }
    inner class CurrencyViewHolder(private val binding: ItemCurrencyBinding) :
        ViewHolder(binding.root) {
        fun bind(currencyItem: CurrencyItem) = with(binding) {
            tvCurrency.text = currencyItem.currency.name
            tvCurrency.setActiveFlag(currencyItem.checked)
            Glide.with(ivFlagLogo)
                .load(currencyItem.currency.flag)
                .into(ivFlagLogo)
            // The listener is set again on each bind, so a recycled holder reports its current
            // item, not an earlier one.
            itemView.setOnSafeClickListener {
                currencyClick(
                    Currency(
                        currencyItem.currency.code,
                        currencyItem.currency.symbol
                    )
                )
            }
        }
    }

    /**
     * Pairs a view-type tag with its payload; the tag decides the holder and the cast in
     * onBindViewHolder.
     */
    private data class AdapterItem<T>(
        val type: Int,
        val content: T
    )
    data class CurrencyItem(
        val currency: ExtendedCurrency,
        var checked: Boolean = false
    )

    /**
     * View-type tags used by getItemViewType, onCreateViewHolder and the diff callback.
     */
    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_CURRENCY = 2
    }
}
