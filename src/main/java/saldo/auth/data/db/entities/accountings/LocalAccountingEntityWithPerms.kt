package saldo.auth.data.db.entities.accountings

/**
 * Pairs one entity with a permission list, which may be empty.
 */
data class LocalAccountingEntityWithPerms(
    val entity: LocalAccountingEntity,

    val permissions: List<LocalAccountingEntityPermission>
)
