/*
 * Carries the image's source URL as the only request field.
 */
package saldo.receiptscanner.app.data.network.entities

open class AzurePostImageRequest {
    var urlSource: String? = null
}
