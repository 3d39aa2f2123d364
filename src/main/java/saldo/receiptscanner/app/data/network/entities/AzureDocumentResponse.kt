/*
 * Holds one analyzed document, whose recognized values sit in a nullable field.
 */
package saldo.receiptscanner.app.data.network.entities

open class AzureDocumentResponse {
    var fields: AzureFieldsResponse? = null
}
