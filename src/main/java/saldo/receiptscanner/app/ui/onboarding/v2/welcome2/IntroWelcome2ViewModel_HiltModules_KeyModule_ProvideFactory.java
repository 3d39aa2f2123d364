/*
 * Exposes KeyModule.provide's key string as a Factory. create always returns the single instance
 * held in a holder class, which is initialised on first access. provide throws if the module
 * method returns null, instead of letting a null key through.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntroWelcome2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntroWelcome2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntroWelcome2ViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IntroWelcome2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroWelcome2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
