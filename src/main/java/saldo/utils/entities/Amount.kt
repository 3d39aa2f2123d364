/*
 * Pairs a Money value with its Currency. It is serializable through kotlinx.serialization, with
 * MoneySerializer handling the value, and parcelable through a handwritten writer and Creator.
 */
package saldo.utils.entities

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import saldo.utils.entities.serializers.MoneySerializer

@Serializable
data class Amount(
    @Serializable(with = MoneySerializer::class)
    var value: Money,
    var currency: Currency
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes value then currency; createFromParcel reads Money then Currency in that same order,
     * so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        value.writeToParcel(parcel, flags)
        currency.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amount> = Creator()
    }

    class Creator : Parcelable.Creator<Amount> {
        override fun createFromParcel(parcel: Parcel): Amount {
            return Amount(parcelableCreator<Money>().createFromParcel(parcel), parcelableCreator<Currency>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
    }
}
