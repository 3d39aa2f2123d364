package saldo.auth.sso.entities.accountings.req

import kotlinx.serialization.Serializable
import saldo.auth.sso.entities.accountings.EntityRole

/**
 * Invites the given e-mails to an accounting entity with one role.
 */
@Serializable
data class InvitesToAccountingEntityRequest(
    val emails: List<String>,
    val role: EntityRole,
)
