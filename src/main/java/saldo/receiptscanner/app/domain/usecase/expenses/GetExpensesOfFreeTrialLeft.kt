/*
 * Reports how many of a fixed allowance of 10 expenses remain, from the stored count; for example,
 * 12 expenses gives 0, not -2.
 */
package saldo.receiptscanner.app.domain.usecase.expenses

import javax.inject.Inject
import kotlin.math.max

class GetExpensesOfFreeTrialLeft @Inject constructor(
    private val getExpensesCount: GetExpensesCount
) {

    private val MAX_EXPENSES = 10

    suspend operator fun invoke(): Int {
        val expenses = getExpensesCount()
        return max(0, MAX_EXPENSES - expenses)
    }
}
