/*
 * Describes a billing duration as separate counts of years, months, weeks and days.
 */
package saldo.auth.entities.billing

@Deprecated("Use SaldoCommon")
data class BillingPeriod(
    val years: Int, val months: Int, val weeks: Int, val days: Int
) {
    /**
     * Each check matches only one exact unit, so a period of 12 months and 0 years is not yearly.
     */
    fun isYearly() = years == 1 && months == 0 && weeks == 0 && days == 0
    fun isMonthly() = years == 0 && months == 1 && weeks == 0 && days == 0
    fun isWeekly() = years == 0 && months == 0 && weeks == 1 && days == 0
}
