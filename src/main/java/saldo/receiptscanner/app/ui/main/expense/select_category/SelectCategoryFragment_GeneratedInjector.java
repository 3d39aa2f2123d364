/*
 * Declares the single method a component calls to inject the members of a SelectCategoryFragment.
 */
package saldo.receiptscanner.app.ui.main.expense.select_category;

public interface SelectCategoryFragment_GeneratedInjector {
  void injectSelectCategoryFragment(SelectCategoryFragment selectCategoryFragment);
}
