/*
 * Declares one method through which an IntroSelectReceiptSampleFragment instance receives its
 * injected dependencies.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_sample;

public interface IntroSelectReceiptSampleFragment_GeneratedInjector {
  void injectIntroSelectReceiptSampleFragment(
      IntroSelectReceiptSampleFragment introSelectReceiptSampleFragment);
}
