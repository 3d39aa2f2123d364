/*
 * Declares one void method that takes an ExpenseTrackerApp instance, leaving its behaviour to
 * implementing classes.
 */
package saldo.receiptscanner.app;

public interface ExpenseTrackerApp_GeneratedInjector {
  void injectExpenseTrackerApp(ExpenseTrackerApp expenseTrackerApp);
}
