/*
 * Callbacks for skipping the choice and for picking one merchant by name.
 */
package saldo.receiptscanner.app.view.merchant_names

interface MerchantNamesClickListener {

    fun onSkipClicked()

    fun onMerchantClicked(merchant: String)
}
