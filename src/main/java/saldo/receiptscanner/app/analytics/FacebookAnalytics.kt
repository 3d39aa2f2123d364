/*
 * Declares an empty class with no members or constructor parameters.
 */
package saldo.receiptscanner.app.analytics

class FacebookAnalytics
