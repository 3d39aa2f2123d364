/*
 * Contract for reporting a single picked item by its list position, with two string constants
 * prefixed "SinglePickCallback.".
 */
package saldo.receiptscanner.app.ui.callbacks

interface SinglePickCallback {

    companion object {
        const val KEY = "SinglePickCallback.KEY"
        const val KEY_PICKED_ITEM = "SinglePickCallback.KEY_PICKED_ITEM"
    }

    fun onItemPicked(position: Int)

}
