/*
 * Holds one user's role on an accounting entity and derives its status from the fields: active
 * once an SSO user id is set, expired when not active and past a set expiration time, pending
 * otherwise. The Parcel form writes fields in a fixed order, with an int flag before each nullable
 * Long, and Creator reads them back in that same order, so the two must change together.
 */
package saldo.auth.sso.entities.accountings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Deprecated(message = "Use SaldoCommon")
@Serializable
data class AccountingEntityPermission(
    val id: Long,
    val ssoUserId: Long?,
    val role: EntityRole,
    val requestedEmail: String?,
    val confirmedEmail: String?,
    val expirationTimestamp: Long?,
    val createdTimestamp: Long,
    val updatedTimestamp: Long,
) : Parcelable {

    val isActive: Boolean
        get() = ssoUserId != null

    // A permission without an expiration timestamp never expires
    val isExpired: Boolean
        get() = !isActive && (expirationTimestamp?.let { DateTime(it).isBeforeNow } ?: false)

    /**
     * Example: a null user id with a null expiration is neither active nor expired, so it counts
     * as pending.
     */
    val isPending: Boolean
        get() = !(isActive || isExpired)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // A flag of 0 means null and 1 means a Long follows, which createFromParcel checks before
        // reading.
        if (ssoUserId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(ssoUserId)
        }
        // Role is stored by constant name and read back with valueOf, which throws on an unknown
        // name, so renaming EntityRole constants breaks reading parcels.
        dest.writeString(role.name)
        dest.writeString(requestedEmail)
        dest.writeString(confirmedEmail)
        if (expirationTimestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(expirationTimestamp)
        }
        dest.writeLong(createdTimestamp)
        dest.writeLong(updatedTimestamp)
    }

    class Creator : Parcelable.Creator<AccountingEntityPermission> {
        override fun createFromParcel(source: Parcel): AccountingEntityPermission =
            AccountingEntityPermission(
                id = source.readLong(),
                ssoUserId = if (source.readInt() == 0) null else source.readLong(),
                role = source.readString()!!.let { EntityRole.valueOf(it) },
                requestedEmail = source.readString(),
                confirmedEmail = source.readString(),
                expirationTimestamp = if (source.readInt() == 0) null else source.readLong(),
                createdTimestamp = source.readLong(),
                updatedTimestamp = source.readLong(),
            )

        override fun newArray(size: Int): Array<AccountingEntityPermission?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up to rebuild Parcelable
         * objects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccountingEntityPermission> = Creator()
    }

}
