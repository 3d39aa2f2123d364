/*
 * Contract for a fragment that receives a chosen Category, together with the saved-state keys that
 * carry it.
 */
package saldo.receiptscanner.app.ui.callbacks

import saldo.receiptscanner.app.data.entities.Category

interface CategoryCallback {

    companion object {
        const val KEY = "CategoryCallback.KEY"
        const val CATEGORY_EXTRA = "CategoryCallback.EXPENSE_EXTRA"
    }

    fun categorySelected(category: Category)
}
