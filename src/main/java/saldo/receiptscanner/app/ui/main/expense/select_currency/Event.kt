/*
 * One-shot events the currency picker emits: a chosen currency, or closing.
 */
package saldo.receiptscanner.app.ui.main.expense.select_currency

import saldo.utils.entities.Currency

sealed class Event {

    class SelectCurrency(val currency: Currency) : Event()

    object Close : Event()
}
