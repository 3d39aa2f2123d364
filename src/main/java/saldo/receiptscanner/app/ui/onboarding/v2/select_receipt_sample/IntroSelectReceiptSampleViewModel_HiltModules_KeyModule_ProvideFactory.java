/*
 * Presents KeyModule's name string as a Factory. create returns one lazily built shared instance,
 * and get and provide both return the key after a non-null check.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_sample;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntroSelectReceiptSampleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntroSelectReceiptSampleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntroSelectReceiptSampleViewModel_HiltModules.KeyModule.provide());
  }

  // This nested class is loaded only when create first runs, so INSTANCE is built once, with
  // thread safety from JVM class initialisation.
  private static final class InstanceHolder {
    private static final IntroSelectReceiptSampleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroSelectReceiptSampleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
