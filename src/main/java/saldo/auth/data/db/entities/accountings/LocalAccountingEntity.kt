package saldo.auth.data.db.entities.accountings

import saldo.auth.sso.entities.accountings.AccountingEntityType
import saldo.auth.sso.entities.accountings.TmpSource

/**
 * Accounting entity record; only tmpSource may be null, every other field is required.
 */
data class LocalAccountingEntity(
    val id: Long,
    val name: String,
    val primaryCurrency: String,

    val type: AccountingEntityType,
    val tmpSource: TmpSource?,
)
