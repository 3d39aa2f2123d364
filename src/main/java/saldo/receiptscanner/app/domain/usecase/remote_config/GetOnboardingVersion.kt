/*
 * Returns the deduction onboarding version synchronously on the caller's thread, with no
 * dispatcher switch. FetchedAndActivateRemoteConfig updates it only after activation succeeds.
 */
package saldo.receiptscanner.app.domain.usecase.remote_config

import javax.inject.Inject
import saldo.receiptscanner.app.domain.interfaces.RemoteConfigRepository

class GetOnboardingVersion @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    operator fun invoke(): Long = remoteConfigRepository.deductionOnboardingVersion
}
