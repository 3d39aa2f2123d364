/*
 * Carries one EntityRole as a request that can be serialized with kotlinx.serialization and also
 * passed through Android Parcels. The parcel form stores the role by its enum constant name, and
 * CREATOR rebuilds it with valueOf, so writeToParcel and createFromParcel must stay in step.
 */
package saldo.auth.sso.entities.accountings.req

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import saldo.auth.sso.entities.accountings.EntityRole

@Serializable
data class PatchAccountingEntityPermissionRequest(
    val role: EntityRole,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(
            role.name
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PatchAccountingEntityPermissionRequest> =
            object : Parcelable.Creator<PatchAccountingEntityPermissionRequest> {
                // Throws if the parcel yields a null string, or if the stored name matches no
                // current EntityRole constant.
                override fun createFromParcel(parcel: Parcel) =
                    PatchAccountingEntityPermissionRequest(
                        EntityRole.valueOf(
                            parcel.readString()!!
                        )
                    )

                override fun newArray(size: Int) = arrayOfNulls<PatchAccountingEntityPermissionRequest>(
                    size
                )
            }
    }
}
