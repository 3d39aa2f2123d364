/*
 * Declares the hook through which a ReportActionDialog receives its injected analytics field.
 */
package saldo.receiptscanner.app.ui.main.reports.report_action;

public interface ReportActionDialog_GeneratedInjector {
  void injectReportActionDialog(ReportActionDialog reportActionDialog);
}
