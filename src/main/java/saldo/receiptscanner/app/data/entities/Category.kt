/*
 * Holds a category record that kotlinx.serialization can encode and Android can pass between
 * components as a Parcel. writeToParcel and Creator.createFromParcel must handle fields in the
 * same order, because a Parcel is read back by position.
 */
package saldo.receiptscanner.app.data.entities

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Category(
    var id: String,
    var accountingEntityId: Long,
    var name: String,
    var createdAt: Long,
    var updatedAt: Long,
    var archived: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(accountingEntityId)
        parcel.writeString(name)
        parcel.writeLong(createdAt)
        parcel.writeLong(updatedAt)
        // The archived flag travels as an int: true is written as 1, and createFromParcel treats
        // any nonzero value as true.
        parcel.writeInt(if (archived) 1 else 0)
    }

    companion object {
        const val TAG = "categories"

        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }

    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // Reads fields in writeToParcel's order; the !! makes a null string in the parcel
            // throw NullPointerException.
            return Category(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
