/*
 * Declares the single method a component calls to inject the members of a SelectCurrencyFragment.
 */
package saldo.receiptscanner.app.ui.main.expense.select_currency;

public interface SelectCurrencyFragment_GeneratedInjector {
  void injectSelectCurrencyFragment(SelectCurrencyFragment selectCurrencyFragment);
}
