/*
 * Holds the debug switch that picks logging behaviour and the auth environment.
 */
package saldo.receiptscanner.app

object AppConfig {
    val DEBUG = false
}
