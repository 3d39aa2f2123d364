/*
 * Declares the hook through which a ReportsFragment receives its injected fields.
 */
package saldo.receiptscanner.app.ui.main.reports;

public interface ReportsFragment_GeneratedInjector {
  void injectReportsFragment(ReportsFragment reportsFragment);
}
