/*
 * Builds a default report title from a localized prefix and the next report number, which comes
 * from the repository's report count.
 */
package saldo.receiptscanner.app.domain.usecase.reports

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository

class GetDefaultReportName @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val reportsRepository: ReportsRepository
){
    suspend operator fun invoke() = withContext(Dispatchers.IO){
        val prefix = ctx.getString(R.string.text_report)
        val currentCount = reportsRepository.getReportsCount()
        // Count plus one is padded to three digits by hand: count 4 gives #005, count 41 gives
        // #042, and count 99 gives #100.
        when{
            currentCount+1 < 10 -> "$prefix #00${currentCount+1}"
            currentCount+1 < 100 -> "$prefix #0${currentCount+1}"
            else -> "$prefix #${currentCount+1}"
        }
    }
}
