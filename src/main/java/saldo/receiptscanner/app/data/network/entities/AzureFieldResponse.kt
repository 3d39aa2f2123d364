/*
 * Holds one recognized value: its type tag, raw content, and typed date, number or array forms.
 */
package saldo.receiptscanner.app.data.network.entities

import saldo.receiptscanner.app.data.network.entities.item.AzureArrayItemResponse

open class AzureFieldResponse {
    var type: String? = null
    /**
     * Typed as Any so content of any shape fits.
     */
    var content: Any? = null
    var valueDate: String? = null
    var valueNumber: Double? = null
    var valueArray: List<AzureArrayItemResponse>? = null
}
