/*
 * Fills the fragment's permissionHelper field from a PermissionHelper provider. Each injectMembers
 * call takes a fresh value from the provider and passes it to the static injectPermissionHelper,
 * which does the actual write, so the field must be visible to this class.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo;

import dagger.MembersInjector;

import javax.inject.Provider;

import saldo.utils.permission.PermissionHelper;

public final class IntroTakeReceiptPhotoFragment_MembersInjector implements MembersInjector<IntroTakeReceiptPhotoFragment> {
  private final Provider<PermissionHelper> permissionHelperProvider;

  public IntroTakeReceiptPhotoFragment_MembersInjector(
      Provider<PermissionHelper> permissionHelperProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
  }

  public static MembersInjector<IntroTakeReceiptPhotoFragment> create(
      Provider<PermissionHelper> permissionHelperProvider) {
    return new IntroTakeReceiptPhotoFragment_MembersInjector(permissionHelperProvider);
  }

  @Override
  public void injectMembers(IntroTakeReceiptPhotoFragment instance) {
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  public static void injectPermissionHelper(IntroTakeReceiptPhotoFragment instance,
      PermissionHelper permissionHelper) {
    // A plain field assignment: whatever the provider returned, including null, is stored as is,
    // replacing any earlier value.
    instance.permissionHelper = permissionHelper;
  }
}
