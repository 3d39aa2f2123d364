/*
 * Serializable wrapper whose data field carries the list of AnalyticsConfig entries.
 */
package saldo.auth.entities.analytics

import kotlinx.serialization.Serializable

@Deprecated("Use SaldoCommon")
@Serializable
data class AnalyticsClientConfig(val data: List<AnalyticsConfig>)
