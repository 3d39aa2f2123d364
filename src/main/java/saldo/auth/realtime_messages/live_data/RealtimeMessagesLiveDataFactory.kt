/*
 * Keeps one message LiveData per accounting entity and creates its Ably client on the first
 * request.
 */
package saldo.auth.realtime_messages.live_data

import androidx.lifecycle.MutableLiveData
import saldo.auth.realtime_messages.Message
import saldo.auth.realtime_messages.MessageType
import saldo.auth.realtime_messages.ably.AblyClient

object RealtimeMessagesLiveDataFactory {

    private val liveDataMap: MutableMap<Long, RealtimeMessageLiveData> = mutableMapOf()

    fun getLiveData(accountingEntityId: Long, requiredTypes: Collection<MessageType> = emptyList()): MutableLiveData<Message> {
        // The type filter is applied only when the entry is created. A later call for the same id
        // returns the existing LiveData with its filter unchanged.
        return liveDataMap.getOrPut(accountingEntityId) {
                AblyClient(accountingEntityId).messages.also {
                    it.setRequiredTypes(requiredTypes)
                }
            }
    }
}
