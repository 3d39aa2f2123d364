/*
 * Returns the repository's default annual SKU. The read runs on the IO dispatcher, so a blocking
 * repository read stays off the caller's thread while it suspends.
 */
package saldo.receiptscanner.app.domain.usecase.remote_config

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.RemoteConfigRepository

class GetDefaultAnnualSku @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) { remoteConfigRepository.defaultAnnualSku }
}
