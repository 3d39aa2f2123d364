/*
 * Exposes KeyModule.provide's key string as a Factory. create returns one shared instance held in
 * a holder class, which the JVM initialises on first access. provide wraps the key in a null check
 * that throws if the module method ever returns null.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntroTakeReceiptPhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntroTakeReceiptPhotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntroTakeReceiptPhotoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IntroTakeReceiptPhotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroTakeReceiptPhotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
