package saldo.auth.realtime_messages

/**
 * Сообщения Realtime-канала
 *
 * @see MessageType
 */
@Deprecated("Use SaldoCommon")
data class Message(
    val accountingEntityId: Long,
    val type: MessageType,
    /** Важные параметры сообщения */
    val extras: Map<String, String>,
    val timestamp: Long
)
