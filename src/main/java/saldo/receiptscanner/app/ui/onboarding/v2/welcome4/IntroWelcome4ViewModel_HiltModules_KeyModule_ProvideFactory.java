/*
 * Exposes KeyModule's IntroWelcome4ViewModel key string as a Dagger Factory. One shared instance
 * sits in a holder class that Java initialises on first access.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntroWelcome4ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntroWelcome4ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null; the constant there means
    // it always passes.
    return Preconditions.checkNotNullFromProvides(IntroWelcome4ViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IntroWelcome4ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroWelcome4ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
