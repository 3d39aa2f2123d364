/*
 * Holds the new name for an accounting entity as a request that can be serialized with
 * kotlinx.serialization and also parceled. The parcel holds just the name string, which CREATOR
 * reads back in the same order.
 */
package saldo.auth.sso.entities.accountings.req

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UpdateAccountingEntityRequest(
    val name: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(
            name
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateAccountingEntityRequest> =
            object : Parcelable.Creator<UpdateAccountingEntityRequest> {
                // The non-null assertion throws if the parcel yields null at this position, for
                // example when the parcel was not written by writeToParcel.
                override fun createFromParcel(parcel: Parcel) =
                    UpdateAccountingEntityRequest(
                        parcel.readString()!!
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<UpdateAccountingEntityRequest>(
                        size
                    )
            }
    }
}
