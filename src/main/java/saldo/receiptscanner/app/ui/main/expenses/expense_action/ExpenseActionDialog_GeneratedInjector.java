/*
 * Declares the method through which an ExpenseActionDialog receives its injected fields.
 */
package saldo.receiptscanner.app.ui.main.expenses.expense_action;

public interface ExpenseActionDialog_GeneratedInjector {
  void injectExpenseActionDialog(ExpenseActionDialog expenseActionDialog);
}
