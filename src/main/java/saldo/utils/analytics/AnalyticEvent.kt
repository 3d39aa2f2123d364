/*
 * Pairs an event name with its properties; data-class equality compares both.
 */
package saldo.utils.analytics

data class AnalyticEvent(val event: String, val properties: EventProperties)
