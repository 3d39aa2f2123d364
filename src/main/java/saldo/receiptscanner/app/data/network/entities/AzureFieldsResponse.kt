/*
 * Groups the receipt's items, merchant name, total and transaction date; each defaults to null.
 */
package saldo.receiptscanner.app.data.network.entities

open class AzureFieldsResponse {
    var Items: AzureFieldResponse? = null
    var MerchantName: AzureFieldResponse? = null
    var Total: AzureFieldResponse? = null
    var TransactionDate: AzureFieldResponse? = null
}
