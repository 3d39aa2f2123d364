package saldo.auth.realtime_messages

/**  Тип полученного сообщения из реалтайн-канала*/
@Deprecated("Use SaldoCommon")
enum class MessageType { UNKNOWN, EXPENSE_RECOGNITION }
