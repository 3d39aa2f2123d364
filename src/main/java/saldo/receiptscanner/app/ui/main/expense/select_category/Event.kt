/*
 * Events the category view model sends its screen: close, or a picked category.
 */
package saldo.receiptscanner.app.ui.main.expense.select_category

import saldo.receiptscanner.app.data.entities.Category

sealed class Event {

    object Close : Event()
    class SelectCategory(val category: Category) : Event()
}
