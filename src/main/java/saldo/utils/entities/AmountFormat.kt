/*
 * Holds the decimal and grouping separator characters of an amount format and parcels them as two
 * ints.
 */
package saldo.utils.entities

import android.os.Parcel
import android.os.Parcelable

data class AmountFormat(
    val decimal: Char,
    val group: Char
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each char travels as its UTF-16 code and is read back with toChar in the same order, e.g.
     * ',' is written as 44; changing the order on one side would swap the separators.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(decimal.code)
        parcel.writeInt(group.code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmountFormat> = Creator()
    }

    class Creator : Parcelable.Creator<AmountFormat> {
        override fun createFromParcel(parcel: Parcel) = AmountFormat(
            parcel.readInt().toChar(),
            parcel.readInt().toChar()
        )

        override fun newArray(size: Int): Array<AmountFormat?> = arrayOfNulls(size)
    }
}
