/*
 * Lets a row report which index of the list was tapped.
 */
package saldo.receiptscanner.app.ui.base.dialog_singlepick

interface OnItemClickListener {
    fun onItemClicked(position: Int)
}
