/*
 * Holds the fields for creating an accounting entity and lets it travel through
 * kotlinx.serialization or an Android Parcel. writeToParcel and Creator must agree on one field
 * order: name, currency, type, flag, then tmpSource.
 */
package saldo.auth.sso.entities.accountings.req

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import saldo.auth.sso.entities.accountings.AccountingEntityType
import saldo.auth.sso.entities.accountings.TmpSource

@Serializable
data class CreateAccountingEntityRequest(
    val name: String,
    val primaryCurrency: String,
    val type: AccountingEntityType,
    val tmpSource: TmpSource?
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(primaryCurrency)
        // Enums are stored by constant name, so renaming a constant breaks reading parcels written
        // earlier, and valueOf throws on an unknown name.
        dest.writeString(type.name)
        // An int flag, 1 for present and 0 for null, tells the reader whether a tmpSource string
        // follows.
        if (tmpSource != null) {
            dest.writeInt(1)
            dest.writeString(tmpSource.name)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateAccountingEntityRequest> = Creator()
    }

    class Creator : Parcelable.Creator<CreateAccountingEntityRequest> {
        override fun createFromParcel(source: Parcel) =
            CreateAccountingEntityRequest(
                source.readString()!!,
                source.readString()!!,
                AccountingEntityType.valueOf(source.readString()!!),
                if (source.readInt() == 0) {
                    null
                } else {
                    TmpSource.valueOf(source.readString()!!)
                }
                )
        override fun newArray(size: Int) = arrayOfNulls<CreateAccountingEntityRequest?>(size)
    }
}
