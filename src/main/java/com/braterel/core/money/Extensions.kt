/*
 * Turns whole-currency numbers into Money by multiplying by 100, and sums Money over a collection.
 */
package com.braterel.core.money

import kotlin.math.roundToLong

object Extensions {
    /**
     * Rounds to the nearest cent, so 12.34 becomes 1234 cents.
     */
    fun Double.toMoney(): Money = Money((this * 100).roundToLong())

    fun Long.toMoney(): Money = Money(this * 100)

    fun Int.toMoney(): Money = Money(this.toLong() * 100)

    inline fun <T> Iterable<T>.sumByMoney(selector: (T) -> Money): Money {
        // Starts from zero cents, so an empty collection sums to Money(0).
        var sum = Money(0)
        for (element in this) {
            sum += selector(element)
        }
        return sum
    }
}
