/*
 * Chooses a default currency for the device. It tries the country of the default time zone first,
 * then the default locale, and falls back to USD.
 */
package saldo.receiptscanner.app.domain.usecase.account

import android.icu.util.TimeZone

import java.util.Currency
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class GetCurrencyByLocale @Inject constructor() {

    companion object {

        private val USD_DEFAULT = Currency.getInstance("USD")
    }

    operator fun invoke(): Currency {
        return try {
            // An exception from the region step skips the locale step entirely and goes straight
            // to USD via the catch. A null from either step moves on to the next option.
            getCurrencyByRegion() ?: getCurrencyByLocale() ?: USD_DEFAULT
        } catch (e: Throwable) {
            USD_DEFAULT
        }
    }

    private fun getCurrencyByLocale(): Currency? {
        return try {
            val localeCurrency = Currency.getInstance(Locale.getDefault())
            // Only this locale step rejects RUB: throwing here is caught below, logged, and turned
            // into null. A RUB result from the region step is still returned.
            if(localeCurrency.currencyCode == "RUB")
                throw RuntimeException("russian warship go f yourself")
            return localeCurrency
        } catch (ex: Throwable) {
            Timber.e(ex)
            null
        }
    }

    private fun getCurrencyByRegion(): Currency? {
        // For example, the zone id Europe/Berlin gives region DE, and a Locale with an empty
        // language and country DE yields EUR.
        val region = TimeZone.getRegion(TimeZone.getDefault().id)
        val usr_locale = Locale(
            "",
            region
        )
        return Currency.getInstance(usr_locale)
    }
}
