/*
 * Declares the hook through which a SaldoAppFragment receives its injected fields.
 */
package saldo.receiptscanner.app.ui.main.more.more_apps;

public interface SaldoAppFragment_GeneratedInjector {
  void injectSaldoAppFragment(SaldoAppFragment saldoAppFragment);
}
