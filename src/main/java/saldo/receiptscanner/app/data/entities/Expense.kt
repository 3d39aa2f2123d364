/*
 * Defines an expense record that moves as JSON through kotlinx.serialization and between Android
 * components through a hand-written Parcelable. It also has extension helpers that turn an expense
 * into a report entry and judge recognition from its status and fields. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order with the same presence
 * flags. isRecognized depends on merchantRecognized and totalRecognized, and both pass at once for
 * manual expenses.
 */
package saldo.receiptscanner.app.data.entities

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import saldo.receiptscanner.app.data.serializers.DateSerializer
import saldo.receiptscanner.app.data.serializers.ExpenseStatusSerializer
import saldo.utils.entities.Amount
import saldo.utils.entities.Money

@Serializable
data class Expense(
        var id: String,
        var accountingEntityId: Long,
        @Serializable(with = ExpenseStatusSerializer::class)
        var status: ExpenseStatus? = null,
        var merchant: String,
        @Serializable(with = DateSerializer::class)
        var date: DateTime,
        var originalTotal: Amount,
        var categoryName: String? = null,
        var notes: String? = null,
        var receipt: String? = null,
        var createdAt: Long,
        var updatedAt: Long,
        var archived: Boolean,
        var originalTax: Amount? = null,
        var accountName: String? = null,
        @SerialName("items")
        var expenseItems: List<ExpenseItem>? = null,
        var tags: List<Tag>? = null,
        var resource: String = ""
) : Parcelable {

    /**
     * Data-class copy is shallow, so only originalTotal gets its own instance; expenseItems, tags,
     * originalTax and date stay shared with the source.
     */
    fun deepCopy() = copy(originalTotal = originalTotal.copy())

    /**
     * The write order here is the parcel format, and createFromParcel reads in exactly this order.
     * Adding or moving a field means changing both, or every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(accountingEntityId)
        // Status is written as a flag and its enum name, so the reader can restore it with
        // ExpenseStatus.valueOf.
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeString(status!!.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(merchant)
        // DateTime goes through Java serialization, and the reader casts it back with
        // readSerializable.
        parcel.writeSerializable(date)
        parcel.writeParcelable(originalTotal, flags)
        parcel.writeString(categoryName)
        parcel.writeString(notes)
        parcel.writeString(receipt)
        parcel.writeLong(createdAt)
        parcel.writeLong(updatedAt)
        // Written as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (archived) 1 else 0)
        parcel.writeParcelable(originalTax, flags)
        parcel.writeString(accountName)
        // Each list is written as a presence flag, then its size, then each element inline with no
        // class name. For two items the parcel holds 1, 2, item0's fields, item1's fields.
        if (expenseItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expenseItems!!.size)
            expenseItems!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags!!.size)
            tags!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(resource)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Expense> {

        override fun createFromParcel(parcel: Parcel): Expense {
            // Assertions hold for parcels from writeToParcel, since id, merchant and resource come
            // from non-null properties.
            val id = parcel.readString()!!
            val accountingEntityId = parcel.readLong()
            val status: ExpenseStatus? = if (parcel.readInt() == 0) {
                null
            } else {
                ExpenseStatus.valueOf(parcel.readString()!!)
            }
            val merchant = parcel.readString()!!
            val date = parcel.readSerializable() as DateTime
            // readParcelable is nullable, but originalTotal was written from a non-null property,
            // so the assertion is expected to pass.
            val originalTotal = parcel.readParcelable<Amount>(Expense::class.java.classLoader)!!
            val categoryName = parcel.readString()
            val notes = parcel.readString()
            val receipt = parcel.readString()
            val createdAt = parcel.readLong()
            val updatedAt = parcel.readLong()
            val archived = parcel.readInt() != 0
            val originalTax = parcel.readParcelable<Amount>(Expense::class.java.classLoader)
            val accountName = parcel.readString()

            // The size read here sets both the capacity and the number of items read with
            // ExpenseItem's generated creator.
            val expenseItems: ArrayList<ExpenseItem>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ExpenseItem>(size).apply {
                    for (i in 0 until size) {
                        add(parcelableCreator<ExpenseItem>().createFromParcel(parcel))
                    }
                }
            }

            val tags: ArrayList<Tag>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Tag>(size).apply {
                    for (i in 0 until size) {
                        add(parcelableCreator<Tag>().createFromParcel(parcel))
                    }
                }
            }

            val resource = parcel.readString()!!
            return Expense(
                id,
                accountingEntityId,
                status,
                merchant,
                date,
                originalTotal,
                categoryName,
                notes,
                receipt,
                createdAt,
                updatedAt,
                archived,
                originalTax,
                accountName,
                expenseItems,
                tags,
                resource
            )
        }

        override fun newArray(size: Int): Array<Expense?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TAG = "expense"

        /**
         * JvmField exposes CREATOR as a static field, which is how Android's Parcelable mechanism
         * finds the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Expense> = Creator()
    }
}

public const val DEDUCTION_RECEIPT: String = "https://storage.example/receipts/rs_invoice_example_google.png"

/**
 * An expense counts as a deduction only when its receipt string equals DEDUCTION_RECEIPT exactly.
 */
public fun Expense.isDeductionExpense(): Boolean {
    return receipt == DEDUCTION_RECEIPT
}

/**
 * A null total leaves the converted total null.
 */
public fun Expense.toReportExpense(total: Amount?): ReportExpense {
    // originalTotal and total are copied, while originalTax is handed over as the same instance.
    return ReportExpense(
        expenseId = id,
        merchant = merchant,
        date = date,
        originalTotal = originalTotal.copy(),
        categoryName = categoryName,
        notes = notes,
        receipt = receipt,
        total = total?.copy(),
        originalTax = originalTax,
        accountName = accountName,
    )
}

public val Expense.merchantRecognized: Boolean
    get() {
        // A manual expense always passes; otherwise recognition must be finished and merchant
        // non-blank. For example, status UPLOADED with merchant "Cafe" gives false.
        val result = isManual() || (!recognitionInProgress() && !merchant.isBlank())
        return result
    }
public val Expense.totalRecognized: Boolean get()  {
    // Passes when the amount differs from Money.ZERO, so a recognized total of exactly zero reads
    // as not recognized.
    val result = isManual() || (!recognitionInProgress() && originalTotal.value != Money.ZERO)
    return result
}
public fun Expense.recognitionInProgress(): Boolean {
    // A null status is not in this list, so it gives false here.
    return status in listOf(
        ExpenseStatus.NEW,
        ExpenseStatus.UPLOADED,
        ExpenseStatus.RECEIPT_RECOGNITION_IN_PROGRESS,
        ExpenseStatus.INVOICE_RECOGNITION_IN_PROGRESS
    )
}
public fun Expense.isManual(): Boolean {
    // Treating a null status as manual makes both recognition properties true for expenses without
    // a status.
    return status == null || status == ExpenseStatus.MANUAL
}
public val Expense.isRecognized: Boolean get() = merchantRecognized && totalRecognized
