/*
 * Wraps the list of analyzed documents, which is null until assigned.
 */
package saldo.receiptscanner.app.data.network.entities

open class AzureRecongnitionResultResponse {
    var documents: List<AzureDocumentResponse>? = null
}
