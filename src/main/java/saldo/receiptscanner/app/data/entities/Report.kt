/*
 * Holds a report's title, date, total and expense list, and can be stored with kotlinx
 * serialization (the date through DateSerializer) or passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must handle the fields in exactly the same order, since a
 * parcel holds only values and no field names.
 */
package saldo.receiptscanner.app.data.entities

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import saldo.receiptscanner.app.data.serializers.DateSerializer
import saldo.utils.entities.Amount

@Serializable
data class Report(
    val id: String,
    var accountingEntityId: Long,
    var title: String,
    @Serializable(with = DateSerializer::class)
    var date: DateTime,
    var total: Amount,
    var reportExpenses: MutableList<ReportExpense>,
    var createdAt: Long,
    var updatedAt: Long,
    var archived: Boolean
) : Parcelable {

    /**
     * Gives the copy its own Amount and its own list, but the ReportExpense objects inside are
     * still shared with the original.
     */
    fun deepCopy(): Report = copy(
        total = total.copy(),
        reportExpenses = reportExpenses.toMutableList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(accountingEntityId)
        dest.writeString(title)
        dest.writeSerializable(date)
        dest.writeParcelable(total, flags)
        // The count goes first so createFromParcel knows how many expenses follow. Each expense is
        // written straight in, without a type header, so it must be read back through
        // ReportExpense.CREATOR.
        dest.writeInt(reportExpenses.size)
        reportExpenses.forEach { reportExpense -> reportExpense.writeToParcel(dest, flags) }
        dest.writeLong(createdAt)
        dest.writeLong(updatedAt)
        // Written as an int and read back as true for any value other than 0.
        dest.writeInt(if (archived) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {

        const val TAG = "reports"

        @JvmField
        val CREATOR: Parcelable.Creator<Report> = object : Parcelable.Creator<Report> {
            override fun createFromParcel(source: Parcel): Report {
                return Report(
                    id = source.readString()!!,
                    accountingEntityId = source.readLong(),
                    title = source.readString()!!,
                    date = source.readSerializable() as DateTime,
                    total = source.readParcelable(Report::class.java.classLoader)!!,
                    reportExpenses = mutableListOf<ReportExpense>().apply {
                        // A stored count of 3 makes three calls, each reading the next expense in
                        // order.
                        repeat(source.readInt()) {
                            add(ReportExpense.CREATOR.createFromParcel(source))
                        }
                    },
                    createdAt = source.readLong(),
                    updatedAt = source.readLong(),
                    archived = source.readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Report?>(size)
        }
    }
}
