package saldo.receiptscanner.app.data.entities

/**
 * Plain Int codes; nothing limits a stored value to these three.
 */
object SyncState {
    /**
     * The expense has not yet been synced or has locally changed
     */
    const val CHANGED = 0

    /**
     * The expense has been synced with the server
     */
    const val SYNCED = 1

    const val NOT_SYNCED = 2
}
