/*
 * Stores an amount as a whole count of cents in a Long, so plus and minus are exact while
 * multiplying, dividing and percentages pass through Double and come back as cents. Equality and
 * hashing rest on cents alone.
 */
package saldo.utils.entities

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import saldo.utils.extensions.roundToDecimals

import kotlin.math.roundToLong

@Parcelize
data class Money(val cents: Long = 0L) : Parcelable {
    val dollars get() = (cents.toDouble() / 100).roundToDecimals(2)

    /**
     * The product goes through roundToDecimals(2) and then toLong(), which drops any fraction
     * toward zero.
     */
    operator fun times(value: Long) = Money((cents.toDouble() * value).roundToDecimals(2).toLong())

    operator fun times(value: Double) = Money((cents * value).roundToDecimals(2).toLong())

    operator fun times(money: Money) = Money((cents.toDouble() * money.cents).roundToDecimals(2).toLong())

    operator fun plus(money: Money) = Money(cents + money.cents)

    operator fun minus(money: Money) = Money(cents - money.cents)

    /**
     * Quotients use roundToLong, so halves round up: 500 / 200 gives 2.5 and then 3.
     */
    operator fun div(money: Money) = Money((cents.toDouble() / money.cents).roundToLong())

    operator fun div(value: Long) = Money((cents.toDouble() / value).roundToLong())

    operator fun div(value: Double) = Money((cents.toDouble() / value).roundToLong())

    operator fun div(value: Int) = Money((cents.toDouble() / value).roundToLong())

    operator fun compareTo(money: Money) = cents.compareTo(money.cents)

    operator fun compareTo(value: Long) = cents.compareTo(value)

    // A Money also equals a plain Long holding the same number of cents
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Long -> cents == other
            is Money -> cents == other.cents
            else -> super.equals(other)
        }
    }

    override fun hashCode() = cents.hashCode()

    fun percentageFrom(other: Money): Double {
        // A zero base yields 0.0 instead of dividing by zero.
        if (other.cents == 0L) return 0.0
        return ((cents.toDouble() / other.cents) * 100).roundToDecimals(2)
    }

    fun takePercentage(percentage: Double) = times(percentage) / 100

    /**
     * Extracts the share already inside a total: 1150 cents at 15.0 gives 1150 / 115 * 15 = 150.
     */
    fun takeIncludedPercentage(percentage: Double) = Money((cents / (100 + percentage) * percentage).roundToLong())

    companion object {
        val ZERO get() = Money()
    }
}
