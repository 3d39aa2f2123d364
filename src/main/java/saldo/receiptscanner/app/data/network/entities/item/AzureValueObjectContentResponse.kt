/*
 * Holds one field's type tag and its numeric or string value.
 */
package saldo.receiptscanner.app.data.network.entities.item

open class AzureValueObjectContentResponse {
    var type: String? = null
    var valueNumber: Double? = null
    var valueString: String? = null
}
