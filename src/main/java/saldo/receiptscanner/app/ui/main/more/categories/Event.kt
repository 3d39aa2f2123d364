/*
 * Navigation requests the categories screen reads from the view model's single event stream.
 */
package saldo.receiptscanner.app.ui.main.more.categories

import saldo.receiptscanner.app.data.entities.Category

internal sealed class Event {
    object Close : Event()
    object CreateCategory : Event()

    class EditCategory(val category: Category) : Event()

}
