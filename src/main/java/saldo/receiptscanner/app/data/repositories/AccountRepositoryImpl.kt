/*
 * Keeps account settings in three SharedPreferences files. A plain file holds the profile,
 * onboarding flags, formats, theme, currency, locale and migration flags. A second file holds
 * per-key sync timestamps, and an encrypted third file is built lazily from a master key. When a
 * key is absent, getters fall back to defaults derived from the device locale. Only the theme and
 * currency setters post a Change to the changes LiveData, so observers hear about no other field.
 */
package saldo.receiptscanner.app.data.repositories

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import saldo.receiptscanner.app.data.entities.Profile
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.receiptscanner.app.domain.usecase.account.GetCurrencyByLocale
import saldo.receiptscanner.app.domain.usecase.formats.GetAmountFormat
import saldo.receiptscanner.app.domain.usecase.system.GetMasterKey
import saldo.utils.currencies.ExtendedCurrency
import saldo.utils.entities.AmountFormat
import saldo.utils.entities.Currency

/**
 * As a singleton, every injection point shares the same preference handles and one changes
 * LiveData.
 */
@Singleton
class AccountRepositoryImpl @Inject constructor(
    @ApplicationContext private val ctx: Context,
    getMasterKey: GetMasterKey,
    private val getAmountFormat: GetAmountFormat,
    private val getCurrencyByLocale: GetCurrencyByLocale,
) : AccountRepository {

    companion object {
        private const val PREFS_NAME = "acct_preferences"
        private const val SECURED_PREFS_NAME = "s_acct_preferences"
        private const val SYNC_PREFS_NAME = "sync_preferences"

        private val GSON = Gson()
    }

    private val prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val syncPrefs = ctx.getSharedPreferences(SYNC_PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Built on first access, so getMasterKey runs only then. Keys are encrypted deterministically
     * with AES256-SIV, which keeps lookups by name working, and values are encrypted with
     * AES256-GCM.
     */
    private val securedPrefs: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(
            ctx,
            SECURED_PREFS_NAME,
            getMasterKey(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Setters use postValue, so they can run off the main thread; observers may see only the
     * latest of several quick changes.
     */
    override val changes by lazy { MutableLiveData<AccountRepository.Change>() }
    override var profile: Profile?
        get() {
            // A missing key yields a null string, which Gson turns into null. Malformed JSON
            // throws, and runCatching turns that into null as well.
            return kotlin.runCatching { GSON.fromJson(prefs.getString("profile", null), Profile::class.java) }.getOrNull()
        }
        set(value) {
            // Writing null stores Gson's text "null", which the getter parses back to null.
            prefs.edit { putString("profile", GSON.toJson(value)) }
        }

    override var onboardingComplete: Boolean
        get() {
            // If the flag was never written, a stored profile string counts as finished
            // onboarding.
            return prefs.getBoolean(
                "onboardingComplete",
                prefs.getString("profile", null) != null
            )
        }
        set(value) {
            prefs.edit { putBoolean("onboardingComplete", value) }
        }

    override var onboardingExpenseId: String?
        get() = prefs.getString("onboardingExpenseId", null)
        set(value) {
            prefs.edit { putString("onboardingExpenseId", value) }
        }

    override var onboardingExpenseFile: String?
        get() = prefs.getString("onboardingExpenseFile", null)
        set(value) {
            prefs.edit { putString("onboardingExpenseFile", value) }
        }

    override var onboardingPurposeScreen: Boolean
        get() = prefs.getBoolean("onboardingPurposeScreen", false)
        set(value) {
            prefs.edit { putBoolean("onboardingPurposeScreen", value) }
        }
    override var trackSubscriptionDeductions: Boolean
        get() = prefs.getBoolean("trackSubscriptionDeductions", false)
        set(value) {
            prefs.edit { putBoolean("trackSubscriptionDeductions", value) }
        }
    override var needToShowDeductibleExpense: Boolean
        get() = prefs.getBoolean("needToShowDeductibleExpense", false)
        set(value) {
            prefs.edit { putBoolean("needToShowDeductibleExpense", value) }
        }
    override var appUsagePurpose: List<String>
        get() = prefs.getStringSet("appUsagePurpose", setOf())?.toList() ?: listOf()
        set(value) {
            prefs.edit { putStringSet("appUsagePurpose", value.toSet()) }
        }

    override var currencyFormat: Int
        get() {
            val default = getDefaultCurrencyFormat()
            // The locale default is computed on every read, even when a stored value exists.
            return prefs.getInt("currency_format", default)
        }
        set(value) {
            prefs.edit { putInt("currency_format", value) }
        }

    override var amountFormat: AmountFormat
        get() {
            val default = getDefaultAmountFormat()
            // Each separator is stored as a one-character string and read back as its first
            // character. A missing key falls back for that separator alone, so a stored decimal
            // can pair with the default group.
            return AmountFormat(
                prefs.getString("amount_decimal", null)?.first() ?: default.decimal,
                prefs.getString("amount_group", null)?.first() ?: default.group,
            )
        }
        set(value) {
            prefs.edit { putString("amount_decimal", value.decimal.toString()) }
            prefs.edit { putString("amount_group", value.group.toString()) }
        }

    override var theme: Int
        get() {
            return prefs.getInt("theme", 0)
        }
        set(value) {
            prefs.edit { putInt("theme", value) }

            // Notification happens after the write, so observers reading theme get the new value.
            changes.postValue(AccountRepository.Change(AccountRepository.Field.Theme))
        }

    override var currency: Currency
        get() {
            val gson = prefs.getString("currency", null)
            // With no stored currency, Gson returns null for a null string, which selects the
            // default below.
            val savedCurrency = GSON.fromJson(gson, Currency::class.java)

            return savedCurrency ?: getDefaultCurrency()
        }
        set(value) {
            // edit(true) commits synchronously, so the new currency is on disk before the change
            // is posted.
            prefs.edit(true) { putString("currency", GSON.toJson(value)) }
            changes.postValue(AccountRepository.Change(AccountRepository.Field.Currency))
        }
    override var locale: Locale
        get() {
            val languageTag = prefs.getString("language", null)

            return if (languageTag != null) {
                // Only the language code is stored, so country and variant are lost: Locale("en",
                // "US") saves "en" and reads back as Locale("en").
                Locale(languageTag)
            } else {
                getDefaultLocale()
            }
        }
        set(value) {
            prefs.edit(true) {
                putString("language", value.language)
            }
        }
    override var installReferrerSent: Boolean
        get() = prefs.getBoolean("installReferrerSent", false)
        set(value) {
            prefs.edit { putBoolean("installReferrerSent", value) }
        }
    override var minTimeForNextFreeTrialPush: Long
        get() = prefs.getLong("minTimeForNextFreeTrialPush", 0L)
        set(value) {
            prefs.edit { putLong("minTimeForNextFreeTrialPush", value) }
        }
    override var needMigrationToSSO: Boolean
        get() = prefs.getBoolean("needMigrationToSSO", true)
        set(value) {
            prefs.edit { putBoolean("needMigrationToSSO", value) }
        }
    override var skippedMigrationToSSO: Boolean
        get() = prefs.getBoolean("skippedMigrationToSSO", false)
        set(value) {
            prefs.edit { putBoolean("skippedMigrationToSSO", value) }
        }


    override fun setLastSync(key: String, timeStamp: Long) {
        // Each caller-chosen key keeps its own timestamp, committed synchronously.
        syncPrefs.edit(true) { putLong(key, timeStamp) }
    }

    override fun getLastSync(key: String): Long {
        // Returns 0 for a key that has never been synced.
        return syncPrefs.getLong(key, 0)
    }

    private fun getDefaultCurrency(): Currency {
        return try {
            val localeCurrency = getCurrencyByLocale()
            // Falls back to USD "$" when the locale gives no code or symbol, or when the lookup
            // throws a RuntimeException.
            if (localeCurrency.currencyCode == null || localeCurrency.symbol == null) {
                Currency("USD", "$")
            } else {
                // Prefers the ExtendedCurrency symbol for the ISO code and uses the locale's own
                // symbol only when that lookup returns null.
                Currency(localeCurrency.currencyCode, ExtendedCurrency.getCurrencyByISO(localeCurrency.currencyCode)?.symbol ?: localeCurrency.symbol)
            }
        } catch (e: RuntimeException) {
            Currency("USD", "$")
        }
    }

    // 1 when the locale's currency format starts with the number, 0 when it starts with the symbol
    private fun getDefaultCurrencyFormat(): Int {
        val dfs = NumberFormat.getCurrencyInstance(Locale.getDefault())
        val format = dfs.format(100L)

        // For example, en_US formats 100 as "$100.00", whose first character is '$', giving
        // CURRENCY_BEFORE. A locale printing "100,00 €" starts with '1', giving CURRENCY_AFTER.
        return if (format[0] == '1') AccountRepository.CURRENCY_AFTER
        else AccountRepository.CURRENCY_BEFORE
    }

    private fun getDefaultAmountFormat(): AmountFormat {
        return getAmountFormat()
    }

    private fun getDefaultLocale(): Locale {
        return Locale.getDefault()
    }
}
