/*
 * Pairs a success flag with error text, which may be null.
 */
package saldo.receiptscanner.app.domain.usecase.tags.entities

data class ResultTag(val success: Boolean, val errorText: String?)
