/*
 * Declares remote configuration values: paywall and trial SKUs, the in-app update config, and the
 * deduction onboarding version.
 */
package saldo.receiptscanner.app.domain.interfaces

import saldo.receiptscanner.app.data.entities.ConfigInAppUpdate

interface RemoteConfigRepository {
    var paywallABTest: String
    var freeTrialPushSku: String
    var freeTrialPushAction: String
    var freeTrialMonthlySku: String
    var defaultAnnualSku: String
    var defaultMonthlySku: String
    var defaultLifetime: String
    /**
     * Unlike the other values, this one is a structured entity rather than a string.
     */
    var configInAppUpdate: ConfigInAppUpdate
    var deductionOnboardingVersion: Long
}
