package saldo.receiptscanner.app.data.network.entities.item

/**
 * One entry of a field's valueArray: its type and the object holding the item's columns.
 */
open class AzureArrayItemResponse {
    var type: String? = null
    var valueObject: AzureValueObjectResponse? = null
}
