/*
 * Room loads an accounting together with every permission row whose accountingEntityId matches its
 * id.
 */
package saldo.auth.data.db.entities.accountings

import androidx.room.Embedded
import androidx.room.Relation

data class LocalAccountingEntityWithPerms(
    @Embedded
    val entity: LocalAccountingEntity,

    @Relation(parentColumn = "id", entityColumn = "accountingEntityId")
    val permissions: List<LocalAccountingEntityPermission>
)
