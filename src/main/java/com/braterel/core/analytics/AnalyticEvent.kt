/*
 * Pairs an event name with the properties sent along with it.
 */
package com.braterel.core.analytics

data class AnalyticEvent(
    val event: String,
    val properties: EventProperties
)
