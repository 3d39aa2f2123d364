/*
 * Immutable pair of a staleness limit in days and a last known immediate code.
 */
package saldo.receiptscanner.app.data.entities

data class ConfigInAppUpdate(
    val maxStalenessDays: Long,
    val lastKnownImmediateCode: Long
)
