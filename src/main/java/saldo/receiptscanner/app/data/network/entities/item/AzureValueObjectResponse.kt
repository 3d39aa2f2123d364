/*
 * Groups one item's description, price, quantity and total price, each a nullable typed value.
 */
package saldo.receiptscanner.app.data.network.entities.item

open class AzureValueObjectResponse {
    var Description: AzureValueObjectContentResponse? = null
    var Price: AzureValueObjectContentResponse? = null
    var Quantity: AzureValueObjectContentResponse? = null
    var TotalPrice: AzureValueObjectContentResponse? = null
}
