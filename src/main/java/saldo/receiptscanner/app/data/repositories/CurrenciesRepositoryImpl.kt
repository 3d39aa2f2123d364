/*
 * Keeps exchange rates in a private SharedPreferences file named "currencies". Each rate is stored
 * as a float under its currency code, next to the "base" code and an "updated_at" time. The
 * currency list from ExtendedCurrency is built lazily, once per instance, and is used only to
 * resolve the base code into a Currency.
 */
package saldo.receiptscanner.app.data.repositories

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.LocalDateTime

import saldo.receiptscanner.app.domain.interfaces.CurrenciesRepository
import saldo.utils.currencies.ExtendedCurrency
import saldo.utils.entities.Currency
import saldo.utils.extensions.getMillis

@Singleton
class CurrenciesRepositoryImpl @Inject constructor(@ApplicationContext ctx: Context) : CurrenciesRepository {

    private val currencies by lazy {
        ExtendedCurrency.getAllCurrencies().map { Currency(it.code, it.symbol) }
    }

    private val prefs: SharedPreferences by lazy {
        ctx.getSharedPreferences("currencies", Context.MODE_PRIVATE)
    }

    /**
     * With no update yet, the default of 0 gives the epoch time.
     */
    override fun getLastUpdatedAt(): LocalDateTime {
        return LocalDateTime(prefs.getLong("updated_at", 0))
    }

    override fun getBaseCurrency(): Currency {
        // Falls back to USD both when no base is stored and when the stored code is not in the
        // currency list.
        return currencies.find { it.code == prefs.getString("base", "USD") }
                ?: Currency("USD", "$")
    }

    /**
     * Writes every key in one edit batch. Codes missing from other keep their old rates, and each
     * Double is narrowed to Float.
     */
    override fun update(base: String, other: Map<String, Double>) {
        prefs.edit {
            putString("base", base)

            other.forEach {
                putFloat(it.key, it.value.toFloat())
            }

            val time = LocalDateTime.now()
            putLong("updated_at", time.getMillis())
        }
    }

    /**
     * A missing rate reads as 1, which is why isRatePresent checks against a -1 default instead.
     */
    override fun getRate(currencyCode: String): Double {
        return prefs.getFloat(currencyCode, 1f).toDouble()
    }

    override fun isRatePresent(currencyCode: String): Boolean {
        return prefs.getFloat(currencyCode, -1f) != -1f
    }
}
