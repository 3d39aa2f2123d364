/*
 * Each call yields a new SingleLiveEvent of Event, exposed as a no-argument factory function.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.utils.lifecycle.SingleLiveEvent

private object EventInitializer : () -> SingleLiveEvent<Event> {
    override fun invoke(): SingleLiveEvent<Event> = SingleLiveEvent()
}
