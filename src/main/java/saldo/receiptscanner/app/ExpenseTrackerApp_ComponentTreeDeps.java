/*
 * Declares an empty final class, so it has no members and cannot be subclassed.
 */
package saldo.receiptscanner.app;

public final class ExpenseTrackerApp_ComponentTreeDeps {
}
