/*
 * Declares one method through which an IntroSelectReceiptFlowFragment instance receives its
 * injected dependencies.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow;

public interface IntroSelectReceiptFlowFragment_GeneratedInjector {
  void injectIntroSelectReceiptFlowFragment(IntroSelectReceiptFlowFragment introSelectReceiptFlowFragment);
}
