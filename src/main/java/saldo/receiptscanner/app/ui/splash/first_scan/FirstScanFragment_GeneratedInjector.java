/*
 * Interface with one method that injects dependencies into a given FirstScanFragment.
 */
package saldo.receiptscanner.app.ui.splash.first_scan;

public interface FirstScanFragment_GeneratedInjector {
  void injectFirstScanFragment(FirstScanFragment firstScanFragment);
}
