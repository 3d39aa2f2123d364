/*
 * Collects accounting entity ids and message types, then build turns them into one
 * LiveData<Message>. With one id it returns the factory's LiveData directly. With several ids it
 * merges each id's LiveData into a MediatorLiveData that re-emits every message it receives. Both
 * collections are sets, so repeated ids or types count once. The builder stays mutable, so adding
 * ids and calling build again includes them.
 */
package saldo.auth.realtime_messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import saldo.auth.realtime_messages.live_data.RealtimeMessagesLiveDataFactory

/**
 * Билдер для LiveData-обёрток над каналами реалтайма
 */
@Deprecated("Use SaldoCommon")
class RealtimeMessagesBuilder private constructor() {
    private val accountingEntityIds = mutableSetOf<Long>()
    private val requiredTypes = mutableSetOf<MessageType>()

    /**
     * Обязательное значение
     *
     * Вызов несколько раз будет добавлять каналы к итоговому LiveData
     */
    fun withAccountingEntityId(id: Long): RealtimeMessagesBuilder {
        accountingEntityIds.add(id)
        return this
    }

    /**
     * Каналы, которые нужно добавить к итоговому LiveData
     */
    fun withAccountingEntityIds(ids: List<Long>): RealtimeMessagesBuilder {
        this.accountingEntityIds.addAll(ids)
        return this
    }

    /**
     * Тип сообщений, которые нужно получать
     */
    fun withRequiredType(type: MessageType): RealtimeMessagesBuilder {
        requiredTypes.add(type)
        return this
    }

    /**
     * Типы сообщений, которые нужно получать
     */
    fun withRequiredTypes(types: List<MessageType>): RealtimeMessagesBuilder {
        this.requiredTypes.addAll(types)
        return this
    }

    fun build(): LiveData<Message> {
        return when(accountingEntityIds.size) {
            // An empty id set is rejected here. An empty type set is allowed and passed to the
            // factory as it is.
            0 -> throw IllegalStateException("accountingEntity is required")
            1 -> RealtimeMessagesLiveDataFactory.getLiveData(accountingEntityIds.first(), requiredTypes)
            else -> {
                val result = MediatorLiveData<Message>()
                accountingEntityIds.forEach { accountingEntityId ->
                    val liveData = RealtimeMessagesLiveDataFactory.getLiveData(accountingEntityId, requiredTypes)
                    result.addSource(liveData) {
                        // Messages from all ids come out through one stream in arrival order, with
                        // no filtering at this level.
                        result.value = it
                    }

                }
                result
            }
        }
    }

    companion object {
        fun newBuilder(): RealtimeMessagesBuilder {
            return RealtimeMessagesBuilder()
        }
    }
}
