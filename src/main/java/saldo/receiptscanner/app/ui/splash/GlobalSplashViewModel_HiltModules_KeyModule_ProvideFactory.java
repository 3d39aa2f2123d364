/*
 * Wraps KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the view model key after checkNotNullFromProvides rejects a null result. create always returns
 * one shared instance, which InstanceHolder builds lazily on first access.
 */
package saldo.receiptscanner.app.ui.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalSplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GlobalSplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GlobalSplashViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GlobalSplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GlobalSplashViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
