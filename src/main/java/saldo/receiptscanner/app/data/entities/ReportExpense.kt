/*
 * Holds one expense line of a report that can travel two ways: through kotlinx serialization, or
 * as an Android Parcel via a hand-written Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order, and tags are sent as a presence flag followed
 * by a count. The class also offers a copy that duplicates the Amount totals, and a readable rate
 * between total and originalTotal.
 */
package saldo.receiptscanner.app.data.entities

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import saldo.receiptscanner.app.data.serializers.DateSerializer
import saldo.utils.entities.Amount
import saldo.utils.entities.Money
import saldo.utils.extensions.roundToDecimals
import saldo.utils.extensions.toPlainString

/**
 * For kotlinx serialization, date goes through DateSerializer, but in a Parcel it is written as a
 * Java Serializable.
 */
@Serializable
data class ReportExpense(
    var expenseId: String,
    var merchant: String,
    @Serializable(with = DateSerializer::class) var date: DateTime,
    var originalTotal: Amount,
    var categoryName: String? = null,
    var notes: String? = null,
    var receipt: String? = null,
    var total: Amount? = null,
    var originalTax: Amount? = null,
    var tax: Amount? = null,
    var accountName: String? = null,
    var tags: List<Tag>? = null
) : Parcelable {

    companion object {

        const val TAG = "expense"

        @JvmField
        val CREATOR: Parcelable.Creator<ReportExpense> =
            object : Parcelable.Creator<ReportExpense> {

                // Reads the fields in the same order writeToParcel writes them, so a change to one
                // must be mirrored in the other. The !! on expenseId, merchant and originalTotal
                // throws if those values are null.
                override fun createFromParcel(parcel: Parcel): ReportExpense {
                    val expenseId = parcel.readString()!!
                    val merchant = parcel.readString()!!
                    val date = parcel.readSerializable() as DateTime
                    val originalTotal = parcel.readParcelable<Amount>(ReportExpense::class.java.classLoader)!!
                    val categoryName = parcel.readString()
                    val notes = parcel.readString()
                    val receipt = parcel.readString()
                    val total = parcel.readParcelable<Amount>(ReportExpense::class.java.classLoader)
                    val originalTax = parcel.readParcelable<Amount>(ReportExpense::class.java.classLoader)
                    val tax = parcel.readParcelable<Amount>(ReportExpense::class.java.classLoader)
                    val accountName = parcel.readString()
                    // A leading 0 means the tags list is null. Otherwise a count follows, then
                    // each Tag in the layout written by Tag.writeToParcel.
                    val tags = if (parcel.readInt() == 0) null else ArrayList<Tag>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(parcelableCreator<Tag>().createFromParcel(parcel))
                        }
                    }
                    return ReportExpense(
                        expenseId, merchant, date, originalTotal, categoryName, notes, receipt,
                        total, originalTax, tax, accountName, tags
                    )
                }

                override fun newArray(size: Int): Array<ReportExpense?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * copy() is shallow, so only originalTotal and total get fresh Amount objects. originalTax,
     * tax and the tags list stay shared with the source.
     */
    fun deepCopy(): ReportExpense {
        return copy(
            originalTotal = originalTotal.copy(),
            total = total?.copy()
        )
    }

    /**
     * Returns null when total is null. For example, total 75 over originalTotal 100 gives the rate
     * 0.75, followed by the total's currency code, a slash and the original currency code.
     */
    fun getRateText(): String? {
        return total?.let { total ->
            // A zero original total has no meaningful rate
            val rate = if (originalTotal.value == Money.ZERO) {
                0.0
            } else {
                (total.value.dollars / originalTotal.value.dollars).roundToDecimals(2)
            }
            when {
                // After rounding to two decimals, a rate below 0.01 can only be 0.0 or negative,
                // so the approximation sign is added in front.
                rate < 0.01 -> "\u2248" + rate.toPlainString() + " " + total.currency.code + "/" + originalTotal.currency.code
                else -> rate.toPlainString() + " " + total.currency.code + "/" + originalTotal.currency.code
            }
        }
    }

    fun isMultiCurrency(): Boolean {
        // This is also true when total is null, because null never equals the currency of
        // originalTotal.
        return total?.currency != originalTotal.currency
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(expenseId)
        out.writeString(merchant)
        out.writeSerializable(date)
        out.writeParcelable(originalTotal, flags)
        out.writeString(categoryName)
        out.writeString(notes)
        out.writeString(receipt)
        out.writeParcelable(total, flags)
        out.writeParcelable(originalTax, flags)
        out.writeParcelable(tax, flags)
        out.writeString(accountName)
        // The local copy lets the mutable property be smart-cast to non-null.
        val tags = tags
        if (tags == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(out, flags)
            }
        }
    }
}
