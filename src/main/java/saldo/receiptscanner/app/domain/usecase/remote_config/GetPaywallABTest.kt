/*
 * Reads the paywall A/B test value from the remote config repository on the IO dispatcher and
 * returns whatever that property yields.
 */
package saldo.receiptscanner.app.domain.usecase.remote_config

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.RemoteConfigRepository

class GetPaywallABTest @Inject constructor(private val remoteConfigRepository: RemoteConfigRepository){
    suspend operator fun invoke() = withContext(Dispatchers.IO){
        remoteConfigRepository.paywallABTest
    }
}
