/*
 * Every property getter reads the private "remote_config" preferences first and falls back to
 * Firebase Remote Config only when the key is absent there. Setters write only to those
 * preferences, so a value set here overrides remote config on this install from then on.
 * ConfigInAppUpdate is spread over two long keys, and the Firebase instance is fetched lazily.
 */
package saldo.receiptscanner.app.data.repositories

import android.content.Context
import androidx.core.content.edit
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import saldo.receiptscanner.app.data.entities.ConfigInAppUpdate
import saldo.receiptscanner.app.domain.interfaces.RemoteConfigRepository
import saldo.receiptscanner.app.getLongOfDefault

/**
 * Each value is the one last set here, else Firebase Remote Config's activated value under the
 * same key, else the remote config default.
 */
@Singleton
class RemoteConfigRepositoryImpl @Inject constructor(
    @ApplicationContext ctx: Context
) : RemoteConfigRepository {

    private val prefs = ctx.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
    /**
     * Obtained on the first read that misses the preferences, so reads served locally never touch
     * Firebase.
     */
    private val remoteConfig by lazy { Firebase.remoteConfig }

    /**
     * getString returns null only for an absent key, which is the case that falls through to
     * remote config.
     */
    private fun string(key: String): String =
        prefs.getString(key, null) ?: remoteConfig.getString(key)

    private fun setString(key: String, value: String) = prefs.edit { putString(key, value) }

    /**
     * getLong cannot signal absence, hence the contains() check. The default reaches
     * getLongOfDefault only on the remote path. Example: deduction_onboarding_version never set
     * locally asks remote config with default 1.
     */
    private fun long(key: String, default: Long): Long =
        if (prefs.contains(key)) prefs.getLong(key, default) else remoteConfig.getLongOfDefault(key, default)

    private fun setLong(key: String, value: Long) = prefs.edit { putLong(key, value) }

    /**
     * Each setter goes through androidx edit{}, which applies asynchronously, while a getter on
     * the same instance already sees the new value.
     */
    override var paywallABTest: String
        get() = string("paywall_ab_test")
        set(value) = setString("paywall_ab_test", value)
    override var freeTrialPushSku: String
        get() = string("free_trial_push_sku")
        set(value) = setString("free_trial_push_sku", value)
    override var freeTrialPushAction: String
        get() = string("free_trial_push_action")
        set(value) = setString("free_trial_push_action", value)
    override var freeTrialMonthlySku: String
        get() = string("free_trial_monthly_sku")
        set(value) = setString("free_trial_monthly_sku", value)
    override var defaultAnnualSku: String
        get() = string("default_annual_sku")
        set(value) = setString("default_annual_sku", value)
    override var defaultMonthlySku: String
        get() = string("default_monthly_sku")
        set(value) = setString("default_monthly_sku", value)
    override var defaultLifetime: String
        get() = string("default_lifetime")
        set(value) = setString("default_lifetime", value)
    /**
     * The arguments are positional, staleness first and immediate code second, matching the
     * setter's two keys.
     */
    override var configInAppUpdate: ConfigInAppUpdate
        get() = ConfigInAppUpdate(
            long("max_staleness_days", 0L),
            long("last_known_immediate_code", 0L)
        )
        set(value) {
            // Both keys are written, each in its own edit, so afterwards the getter reads both
            // locally and remote updates to either no longer apply.
            setLong("max_staleness_days", value.maxStalenessDays)
            setLong("last_known_immediate_code", value.lastKnownImmediateCode)
        }
    override var deductionOnboardingVersion: Long
        get() = long("deduction_onboarding_version", 1L)
        set(value) = setLong("deduction_onboarding_version", value)
}
