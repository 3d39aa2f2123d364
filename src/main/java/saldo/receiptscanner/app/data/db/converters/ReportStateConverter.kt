/*
 * Stores a ReportState by its constant name, so after a constant is renamed, valueOf throws
 * IllegalArgumentException on rows saved under the old name.
 */
package saldo.receiptscanner.app.data.db.converters

import androidx.room.TypeConverter
import saldo.receiptscanner.app.data.entities.ReportState

class ReportStateConverter {
    @TypeConverter
    fun toReportState(raw: String?): ReportState? =
        raw?.let { ReportState.valueOf(it) }

    @TypeConverter
    fun fromReportState(reportState: ReportState?): String? =
        reportState?.let { it.name }
}
