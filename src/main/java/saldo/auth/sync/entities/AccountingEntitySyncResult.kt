package saldo.auth.sync.entities

/**
 * Черех эту модель возвращается результат синхронизации
 */
@Deprecated("Use SaldoCommon")
data class AccountingEntitySyncResult(
    val accountingEntityId: Long,
    val syncResult: List<SyncResult>
)
