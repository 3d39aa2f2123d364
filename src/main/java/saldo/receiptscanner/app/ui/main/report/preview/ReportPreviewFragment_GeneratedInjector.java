/*
 * Declares the single method that injects a ReportPreviewFragment's dependencies.
 */
package saldo.receiptscanner.app.ui.main.report.preview;

public interface ReportPreviewFragment_GeneratedInjector {
  void injectReportPreviewFragment(ReportPreviewFragment reportPreviewFragment);
}
