/*
 * Stores permission rows for local accountings in Room, each tied to a parent
 * LocalAccountingEntity row through accountingEntityId.
 */
package saldo.auth.data.db.entities.accountings

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import saldo.auth.sso.entities.accountings.EntityRole

/**
 * Deleting an accounting cascades to its permission rows, and the index on accountingEntityId
 * keeps those cascade checks and per-accounting lookups from scanning the whole table.
 */
@Entity(
    tableName = "local_accountings_permissions",
    foreignKeys = [ForeignKey(
        entity = LocalAccountingEntity::class,
        parentColumns = ["id"],
        childColumns = ["accountingEntityId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("accountingEntityId")]
)
data class LocalAccountingEntityPermission(
    @PrimaryKey
    val id: Long,
    val accountingEntityId: Long,
    val ssoUserId: Long?,
    val role: EntityRole,

    val requestedEmail: String?,
    val confirmedEmail: String?,
    val expirationTimestamp: Long?,
    val createdTimestamp: Long,
    val updatedTimestamp: Long,
)
