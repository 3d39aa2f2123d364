/*
 * Lists the three possible states of a subscription deduction, including one for not yet defined.
 */
package saldo.receiptscanner.app.domain.usecase.account

enum class SubsDeductionStatus {
    NOT_DEFINED, DELETED, DEDUCTED
}
