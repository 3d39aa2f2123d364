/*
 * Declares the account and preference store: profile, display settings, onboarding and migration
 * flags, and per-key sync timestamps. Changes to chosen fields are announced through a shared
 * MutableLiveData of Change events.
 */
package saldo.receiptscanner.app.domain.interfaces

import androidx.lifecycle.MutableLiveData
import java.util.Locale
import saldo.receiptscanner.app.data.entities.Profile
import saldo.utils.entities.AmountFormat
import saldo.utils.entities.Currency

interface AccountRepository {
    /**
     * Nullable, so callers must handle the case where no profile is stored.
     */
    var profile: Profile?
    var locale: Locale
    var currency: Currency
    var theme: Int
    var amountFormat: AmountFormat

    var onboardingComplete: Boolean
    var onboardingPurposeScreen: Boolean
    var onboardingExpenseId: String?
    var onboardingExpenseFile: String?
    var appUsagePurpose: List<String>
    var needToShowDeductibleExpense: Boolean
    var trackSubscriptionDeductions: Boolean
    var installReferrerSent: Boolean
    var needMigrationToSSO: Boolean
    var skippedMigrationToSSO: Boolean

    var minTimeForNextFreeTrialPush: Long

    var currencyFormat: Int

    /**
     * Mutable, so any holder can post a Change as well as observe one.
     */
    val changes: MutableLiveData<Change>

    /**
     * The default timestamp makes two changes to the same field, made in different milliseconds,
     * compare as unequal.
     */
    data class Change(
        val field: Field,
        val timestamp: Long = System.currentTimeMillis()
    )

    /**
     * Only these two fields have Change events.
     */
    enum class Field { Theme, Currency }

    /**
     * Paired with getLastSync; the same key stores and reads the timestamp.
     */
    fun setLastSync(key: String, timeStamp: Long)
    fun getLastSync(key: String): Long

    companion object {
        /**
         * Named values for the Int-typed theme property.
         */
        const val THEME_SYSTEM_DEFAULT = 0
        const val THEME_DARK = 1
        const val THEME_LIGHT = 2
        const val CURRENCY_BEFORE = 0
        const val CURRENCY_AFTER = 1
    }
}
