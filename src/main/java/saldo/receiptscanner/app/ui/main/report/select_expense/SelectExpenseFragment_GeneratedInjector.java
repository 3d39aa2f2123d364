/*
 * Declares the single method that injects a SelectExpenseFragment's dependencies.
 */
package saldo.receiptscanner.app.ui.main.report.select_expense;

public interface SelectExpenseFragment_GeneratedInjector {
  void injectSelectExpenseFragment(SelectExpenseFragment selectExpenseFragment);
}
