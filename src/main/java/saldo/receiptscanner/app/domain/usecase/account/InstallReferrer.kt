/*
 * Fetches install referrer details from Google Play and sends them once as an analytics event.
 * invoke returns early when the repository flag says the data was already sent. Otherwise it opens
 * an asynchronous connection whose listener reads the referrer, hands it to parseInstallReferrer
 * and closes the connection. The flag is set only after sendEventOnce returns without throwing, so
 * an unsupported, unavailable or failed attempt runs again on the next invoke.
 */
package saldo.receiptscanner.app.domain.usecase.account

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.receiptscanner.app.utils.logException

class InstallReferrer @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val accountRepository: AccountRepository,
    private val analyticsCore: AnalyticsCore
) {
    operator fun invoke() {
        if (accountRepository.installReferrerSent) {
            return
        }
        initInstallReferrer()
    }

    private fun initInstallReferrer() {
        val referrerClient = InstallReferrerClient.newBuilder(ctx).build()
        // startConnection returns at once and the result arrives later in
        // onInstallReferrerSetupFinished, so invoke finishes before anything is sent.
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response = referrerClient.installReferrer
                            parseInstallReferrer(response)
                        } catch (e: Exception) {
                            logException(e)
                        } finally {
                            // The connection is closed whether reading and parsing succeed or
                            // throw.
                            referrerClient.endConnection()
                        }
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // API not available on the current Play Store app.
                        referrerClient.endConnection()
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection couldn't be established.
                        referrerClient.endConnection()
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    private fun parseInstallReferrer(response: ReferrerDetails) {
        try {
            val referrerUrl = response.installReferrer
            // Splits the query-style referrer into key=value pieces; for example
            // "utm_source=a&utm_medium=b" gives two pairs, which are sent as separate properties.
            val referrerValues = referrerUrl.split("&")
            val referrerClickTime = response.referrerClickTimestampSeconds
            val appInstallTime = response.installBeginTimestampSeconds

            analyticsCore.sendEventOnce("install_referrer") {
                put("referrer_click_time", referrerClickTime)
                put("app_install_time", appInstallTime)
                // When no piece is exactly one key and one value, the raw string is sent whole
                // under referrer_url; otherwise only the well-formed pairs are sent and the other
                // pieces are dropped.
                if (referrerValues.none { it.split("=").size == 2 }) {
                    put("referrer_url", referrerUrl)
                } else {
                    referrerValues.forEach {
                        val parts = it.split("=")
                        if (parts.size == 2) put(parts[0], parts[1])
                    }
                }
            }
            accountRepository.installReferrerSent = true
        } catch (e: Exception) {
            logException(e)
        }
    }
}
