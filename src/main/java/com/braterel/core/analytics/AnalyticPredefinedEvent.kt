/*
 * Closed set of predefined events, each carrying a fixed tag string.
 */
package com.braterel.core.analytics

sealed class AnalyticPredefinedEvent(val eventTag: String) {
    object LoginPredefinedEvent: AnalyticPredefinedEvent("login")
    object RegistrationCompleteEvent: AnalyticPredefinedEvent("registration")
}
