/*
 * Holds an amount as whole cents in a Long. Operators return new Money. Multiplication, division
 * and percentages work through Double and convert back to Long cents.
 */
package com.braterel.core.money

import android.os.Parcel
import android.os.Parcelable
import com.braterel.core.extensions.roundToDecimals
import java.math.RoundingMode
import kotlin.math.roundToLong
import kotlinx.parcelize.Parcelize

@Parcelize
data class Money(val cents: Long = 0) : Parcelable {

    companion object {
        val ZERO get() = Money()
    }

    /**
     * Converts cents to currency units, e.g. 1234 cents gives 12.34.
     */
    val dollars: Double get() = (cents.toDouble() / 100).roundToDecimals(2, RoundingMode.HALF_UP)

    operator fun times(value: Long): Money {
        // toLong drops any fraction left after roundToDecimals, so the product is cut toward zero
        // rather than rounded to the nearest cent.
        return (cents.toDouble() * value).roundToDecimals(2, RoundingMode.HALF_UP).toLong().let(::Money)
    }

    operator fun times(value: Double): Money {
        return (cents * value).roundToDecimals(2, RoundingMode.HALF_UP).toLong().let(::Money)
    }

    operator fun times(money: Money): Money {
        return (cents.toDouble() * money.cents).roundToDecimals(2, RoundingMode.HALF_UP).toLong().let(::Money)
    }

    operator fun plus(money: Money): Money = Money(cents + money.cents)

    operator fun minus(money: Money): Money = Money(cents - money.cents)

    /**
     * Returns a plain ratio wrapped as Money, rounded to a whole number: 500 / 200 = 2.5 becomes
     * 3.
     */
    operator fun div(money: Money): Money = Money((cents.toDouble() / money.cents.toDouble()).roundToLong())

    /**
     * Dividing by zero yields an infinite Double, and 0 / 0 yields NaN, which roundToLong rejects.
     */
    operator fun div(value: Long): Money = Money((cents.toDouble() / value).roundToLong())

    operator fun div(value: Double): Money = Money((cents.toDouble() / value).roundToLong())

    operator fun div(value: Int): Money = Money((cents.toDouble() / value).roundToLong())

    operator fun compareTo(money: Money): Int = cents.compareTo(money.cents)

    operator fun compareTo(value: Long): Int = cents.compareTo(value)

    override fun equals(other: Any?): Boolean {
        return when {
            // A Long equal to cents also counts as equal, so Money(5).equals(5L) is true.
            other is Long && cents == other -> {
                true
            }
            other is Money && cents == other.cents -> {
                true
            }
            else -> {
                super.equals(other)
            }
        }
    }

    fun percentageFrom(other: Money): Double {
        // A zero base returns 0.0 instead of dividing; otherwise 250 of 1000 cents gives 25.0.
        if (other.cents == 0L) return 0.0
        return ((cents.toDouble() / other.cents.toDouble()) * 100).roundToDecimals(2, RoundingMode.HALF_UP)
    }

    /**
     * 2000 cents takePercentage 15.0 gives 30000 / 100 = 300 cents.
     */
    infix fun takePercentage(percentage: Double): Money = this.times(percentage).div(100)

    infix fun takeIncludedPercentage(percentage: Double): Money {
        // Takes out the share that a gross amount already contains: 1200 cents with 20.0 gives
        // 1200 / 120 * 20 = 200 cents.
        return Money(((cents / (100 + percentage)) * percentage).roundToLong())
    }
}
