/*
 * Exposes KeyModule.provide as a Dagger Factory of String. get and the static provide both return
 * the FirstScanViewModel key after checkNotNullFromProvides rejects a null result. create always
 * returns a single shared instance, which the InstanceHolder class creates lazily on first use.
 */
package saldo.receiptscanner.app.ui.splash.first_scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FirstScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FirstScanViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FirstScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirstScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
