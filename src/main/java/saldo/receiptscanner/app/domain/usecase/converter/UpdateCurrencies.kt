/*
 * Refreshes exchange rates from the currencies API once the stored data is old enough, then saves
 * the returned base and rates to the repository. The age check runs first, and the fetch runs
 * inside a Firebase performance trace.
 */
package saldo.receiptscanner.app.domain.usecase.converter

import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import org.joda.time.LocalDateTime
import saldo.receiptscanner.app.data.network.api.currencies.CurrenciesApi
import saldo.receiptscanner.app.domain.interfaces.CurrenciesRepository
import saldo.receiptscanner.app.utils.logException
import timber.log.Timber

class UpdateCurrencies @Inject constructor(
        private val currenciesRepository: CurrenciesRepository,
        private val currenciesApi: CurrenciesApi
) {

    suspend operator fun invoke() {
        // Rates are refreshed at most once every 12 hours
        val now = LocalDateTime.now().minusHours(12)
        val lastUpdatedAt = currenciesRepository.getLastUpdatedAt()
        Timber.i("UpdateCurrencies. Last updated at ${lastUpdatedAt.toString("dd.MM.yyyy HH:mms")}")
        // Returns early when the last update is at or after the cutoff; e.g. an update 10 hours
        // ago is not before the current time minus 12 hours, so nothing is fetched.
        if (!lastUpdatedAt.isBefore(now)) {
            return
        }

        val firebasePerformance = FirebasePerformance.getInstance()
        val firebaseTrace = firebasePerformance.newTrace("update_currencies")
        firebaseTrace.start()

        try {
            Timber.i("UpdateCurrencies. Start updating.")
            val response = currenciesApi.getCurrencies()
            val base = response.base
            val rates = response.rates
            Timber.i("UpdateCurrencies. Response is: base $base. Rates: ${rates?.size ?: 0}")
            // If either base or rates is missing, nothing is saved.
            if (base != null && rates != null) {
                currenciesRepository.update(base, rates)
            }
        } catch (error: Throwable) {
            Timber.w(error, "UpdateCurrencies.")
            logException(error)
        } finally {
            // The trace is stopped whether the fetch succeeds or fails.
            firebaseTrace.stop()
        }
    }
}
