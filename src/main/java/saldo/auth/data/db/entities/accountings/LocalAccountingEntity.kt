package saldo.auth.data.db.entities.accountings

import androidx.room.Entity
import androidx.room.PrimaryKey
import saldo.auth.sso.entities.accountings.AccountingEntityType
import saldo.auth.sso.entities.accountings.TmpSource

/**
 * Accounting entity record; only tmpSource may be null, every other field is required.
 */
@Entity(tableName = "local_accountings")
data class LocalAccountingEntity(
    @PrimaryKey
    val id: Long,
    val name: String,
    val primaryCurrency: String,

    val type: AccountingEntityType,
    val tmpSource: TmpSource?,
    // Sort keys of AccountingsDao's lists (common first, then shared, then last opened)
    val isCommonAccount: Boolean = false,
    val isSharedAccount: Boolean = false,
    val lastOpenTime: Long = 0,
)
