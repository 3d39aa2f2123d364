/*
 * Declares the single method a component exposes to inject an ExpenseDetailsFragment.
 */
package saldo.receiptscanner.app.ui.main.expense;

public interface ExpenseDetailsFragment_GeneratedInjector {
  void injectExpenseDetailsFragment(ExpenseDetailsFragment expenseDetailsFragment);
}
