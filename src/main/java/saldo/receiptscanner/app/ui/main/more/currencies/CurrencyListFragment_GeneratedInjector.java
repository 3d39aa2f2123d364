/*
 * Declares the hook through which a CurrencyListFragment receives its injected fields.
 */
package saldo.receiptscanner.app.ui.main.more.currencies;

public interface CurrencyListFragment_GeneratedInjector {
  void injectCurrencyListFragment(CurrencyListFragment currencyListFragment);
}
