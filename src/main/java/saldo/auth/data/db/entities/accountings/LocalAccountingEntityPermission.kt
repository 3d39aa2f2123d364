package saldo.auth.data.db.entities.accountings

import saldo.auth.sso.entities.accountings.EntityRole

/**
 * One role entry for accountingEntityId; ssoUserId, both emails and expirationTimestamp may be
 * null.
 */
data class LocalAccountingEntityPermission(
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
