/*
 * A LiveData of realtime messages that passes only messages whose type is in a required set, or
 * every message while that set is empty.
 */
package saldo.auth.realtime_messages.live_data

import androidx.lifecycle.MutableLiveData
import saldo.auth.realtime_messages.Message
import saldo.auth.realtime_messages.MessageType

open class RealtimeMessageLiveData : MutableLiveData<Message>() {

    private val requiredTypes: MutableSet<MessageType> = mutableSetOf()

    /**
     * Types accumulate across calls and are never removed, so passing an empty list later keeps
     * the earlier filter.
     */
    fun setRequiredTypes(types: Collection<MessageType>) {
        requiredTypes += types
    }

    override fun postValue(value: Message) {
        if (requiredTypes.isEmpty() || requiredTypes.contains(value.type)) super.postValue(value)
    }

    override fun setValue(value: Message) {
        if (requiredTypes.isEmpty() || requiredTypes.contains(value.type)) super.setValue(value)
    }

}
