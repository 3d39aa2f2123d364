/*
 * Declares the single method a component exposes to inject a MainFragment.
 */
package saldo.receiptscanner.app.ui.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
