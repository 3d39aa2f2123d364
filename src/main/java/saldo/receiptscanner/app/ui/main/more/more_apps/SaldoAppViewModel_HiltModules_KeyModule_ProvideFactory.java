/*
 * Supplies the SaldoAppViewModel key string as a Dagger Factory: get() and provide() both return
 * KeyModule.provide() after checkNotNullFromProvides rejects a null, and create() hands out one
 * shared instance held in a nested class initialized on first use.
 */
package saldo.receiptscanner.app.ui.main.more.more_apps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaldoAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SaldoAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SaldoAppViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SaldoAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaldoAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
