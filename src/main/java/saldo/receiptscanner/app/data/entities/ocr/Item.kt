/*
 * Holds one receipt item; each of its four fields may be null.
 */
package saldo.receiptscanner.app.data.entities.ocr

data class Item(val name: String?, val quantity: Double?, val totalPrice: Double?, val price: Double?)
