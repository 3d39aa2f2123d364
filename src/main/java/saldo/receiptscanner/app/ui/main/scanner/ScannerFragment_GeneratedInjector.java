/*
 * Declares one method that supplies a ScannerFragment with its injected dependencies.
 */
package saldo.receiptscanner.app.ui.main.scanner;

public interface ScannerFragment_GeneratedInjector {
  void injectScannerFragment(ScannerFragment scannerFragment);
}
