/*
 * Fetches and activates remote config, then copies the deduction onboarding version into the
 * repository, where GetOnboardingVersion reads it. Any exception is caught and leaves the stored
 * version unchanged.
 */
package saldo.receiptscanner.app.domain.usecase.remote_config

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import saldo.receiptscanner.app.getLongOfDefault
import saldo.receiptscanner.app.domain.interfaces.RemoteConfigRepository

class FetchedAndActivateRemoteConfig @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    suspend operator fun invoke(){

        try {

            val remoteConfig = Firebase.remoteConfig

            // Get the latest values from server
            Log.d("fetcheddataforasd", "here: 0")
            // Suspends until the task completes. The result is true only when newly fetched values
            // were activated, so an unchanged config skips the copy below.
            val fetched = remoteConfig.fetchAndActivate().await()
            Log.d("fetcheddataforasd", "here: 0")
            if (fetched){
                Log.d("fetcheddataforasd", "here: 1")
                val onbVersion = remoteConfig.getLongOfDefault("deduction_onboarding_version", 1)
                Log.d("fetcheddataforasd", "value: $onbVersion")
                remoteConfigRepository.deductionOnboardingVersion = onbVersion
            }

        }catch (e: Exception){  }

    }
}
