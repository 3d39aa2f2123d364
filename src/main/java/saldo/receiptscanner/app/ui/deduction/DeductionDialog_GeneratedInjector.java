/*
 * Declares the single method a component exposes to inject a DeductionDialog.
 */
package saldo.receiptscanner.app.ui.deduction;

public interface DeductionDialog_GeneratedInjector {
  void injectDeductionDialog(DeductionDialog deductionDialog);
}
