/*
 * Receives a tapped tag and its adapter position from each tag row.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags.adapters

import saldo.receiptscanner.app.ui.main.expenses.tags.entities.TagData

interface OnTagClickListener {
    fun onTagClicked(tag: TagData, position: Int)
}
