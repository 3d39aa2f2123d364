/*
 * Declares the single method a component calls to inject the members of an ExpensesFragment.
 */
package saldo.receiptscanner.app.ui.main.expenses;

public interface ExpensesFragment_GeneratedInjector {
  void injectExpensesFragment(ExpensesFragment expensesFragment);
}
