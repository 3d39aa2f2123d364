/*
 * Declares one method that receives an IntroTakeReceiptPhotoFragment for member injection.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo;

public interface IntroTakeReceiptPhotoFragment_GeneratedInjector {
  void injectIntroTakeReceiptPhotoFragment(
      IntroTakeReceiptPhotoFragment introTakeReceiptPhotoFragment);
}
