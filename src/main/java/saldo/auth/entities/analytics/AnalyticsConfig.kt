/*
 * Serializable pair of an instance id and a system name, used as AnalyticsClientConfig entries.
 */
package saldo.auth.entities.analytics

import kotlinx.serialization.Serializable

@Deprecated("Use SaldoCommon")
@Serializable
data class AnalyticsConfig(val instanceId: String, val system: String)
