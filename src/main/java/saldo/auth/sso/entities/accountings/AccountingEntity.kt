/*
 * Serializable, parcelable accounting entity whose permission list drives per-user role checks;
 * each check reads the role of the first permission matching the user id.
 */
package saldo.auth.sso.entities.accountings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Deprecated("Use SaldoCommon")
@Serializable
@Parcelize
data class AccountingEntity(
    val id: Long,
    val name: String,
    val primaryCurrency: String,
    val type: AccountingEntityType,
    val permissions: List<AccountingEntityPermission>,
    val tmpSource: TmpSource?
) : Parcelable {

    fun getRoleFor(ssoUserId: Long): EntityRole? =
        this.permissions.find { it.ssoUserId == ssoUserId }?.role

    fun isViewerFor(ssoId: Long): Boolean =
        (this.getRoleFor(ssoId) == EntityRole.READ)

    /**
     * True only when there is exactly one permission and this user holds it as OWNER.
     */
    fun isPrivateFor(ssoId: Long): Boolean =
        (this.permissions.size == 1 && isOwnerFor(ssoId))

    fun isEditorFor(ssoId: Long) =
        (this.getRoleFor(ssoId) == EntityRole.OWNER) || (this.getRoleFor(ssoId) == EntityRole.WRITE)

    fun isOwnerFor(ssoId: Long): Boolean =
        (this.getRoleFor(ssoId) == EntityRole.OWNER)

    /**
     * Counts other users' entries, so three entries with one for user 5 gives 2; entries with a
     * null id always count.
     */
    fun membersCount(ssoUserId: Long): Int =
        this.permissions.filterNot { it.ssoUserId != null && it.ssoUserId == ssoUserId }.size
}
