/*
 * Enumerates the five account states; declaration order fixes each ordinal.
 */
package saldo.receiptscanner.app.data.entities.auth

enum class AccountState {
    NEW, AUTHORIZED, UNAUTHORIZED, MIGRATION, SYNCHRONIZATION
}
