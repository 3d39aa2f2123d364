/*
 * Builds a live stream of expense-recognition messages for the selected accounting entity, and
 * returns it paired with that entity's id.
 */
package saldo.receiptscanner.app.domain.usecase.realtime

import androidx.lifecycle.LiveData
import javax.inject.Inject
import saldo.auth.modules.AccountingEntitiesModule
import saldo.auth.realtime_messages.Message
import saldo.auth.realtime_messages.MessageType
import saldo.auth.realtime_messages.RealtimeMessagesBuilder

class RealtimeMessagesForRecognitionExpenses @Inject constructor(
    private val accountingEntitiesModule: AccountingEntitiesModule
) {

    operator fun invoke(): Pair<Long,LiveData<Message>>{

        // Read only once, so the returned id and the stream's filter stay the same even if the
        // selection changes later.
        val aid = accountingEntitiesModule.selectedAccountingEntityId

        return aid to RealtimeMessagesBuilder
            .newBuilder()
            .withRequiredType(MessageType.EXPENSE_RECOGNITION)
            .withAccountingEntityId(aid)
            .build()

    }

}
