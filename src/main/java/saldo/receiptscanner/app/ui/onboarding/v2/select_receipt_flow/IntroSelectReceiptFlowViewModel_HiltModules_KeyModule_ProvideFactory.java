/*
 * Wraps the key string from KeyModule in a Factory. create hands out a single shared instance, and
 * get and provide return the key after a non-null check.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntroSelectReceiptFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Always returns the same instance, created the first time InstanceHolder is loaded.
  public static IntroSelectReceiptFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provide method ever returns null.
    return Preconditions.checkNotNullFromProvides(IntroSelectReceiptFlowViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IntroSelectReceiptFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroSelectReceiptFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
