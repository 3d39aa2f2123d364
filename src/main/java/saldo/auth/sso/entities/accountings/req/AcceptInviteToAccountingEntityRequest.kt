/*
 * Wraps one token string for kotlinx.serialization and for Android Parcel transport; writeToParcel
 * writes only that string and Creator reads it back.
 */
package saldo.auth.sso.entities.accountings.req

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable

data class AcceptInviteToAccountingEntityRequest(
    val token: String,
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcceptInviteToAccountingEntityRequest> = Creator()
    }

    class Creator : Parcelable.Creator<AcceptInviteToAccountingEntityRequest> {
        /**
         * A null token in the parcel throws here because of the !! assertion.
         */
        override fun createFromParcel(source: Parcel) =
            AcceptInviteToAccountingEntityRequest(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<AcceptInviteToAccountingEntityRequest?>(size)
    }
}
