/*
 * Declares the one method through which a ReportDetailsFragment receives its injected fields.
 */
package saldo.receiptscanner.app.ui.main.report;

public interface ReportDetailsFragment_GeneratedInjector {
  void injectReportDetailsFragment(ReportDetailsFragment reportDetailsFragment);
}
