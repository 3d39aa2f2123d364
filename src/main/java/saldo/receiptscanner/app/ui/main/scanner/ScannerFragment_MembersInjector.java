/*
 * Fills the permissionHelper field of a ScannerFragment. injectMembers pulls a value from the
 * stored Provider and hands it to the static setter, which callers can also use directly with a
 * value they already hold.
 */
package saldo.receiptscanner.app.ui.main.scanner;

import dagger.MembersInjector;

import javax.inject.Provider;

import saldo.utils.permission.PermissionHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScannerFragment_MembersInjector implements MembersInjector<ScannerFragment> {
  private final Provider<PermissionHelper> permissionHelperProvider;

  public ScannerFragment_MembersInjector(Provider<PermissionHelper> permissionHelperProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
  }

  public static MembersInjector<ScannerFragment> create(
      Provider<PermissionHelper> permissionHelperProvider) {
    return new ScannerFragment_MembersInjector(permissionHelperProvider);
  }

  @Override
  public void injectMembers(ScannerFragment instance) {
    // Each call asks the provider again, so whether fragments share one PermissionHelper depends
    // on how that provider is scoped.
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  public static void injectPermissionHelper(ScannerFragment instance,
      PermissionHelper permissionHelper) {
    // Writes the field directly, so permissionHelper must not be private in ScannerFragment.
    instance.permissionHelper = permissionHelper;
  }
}
