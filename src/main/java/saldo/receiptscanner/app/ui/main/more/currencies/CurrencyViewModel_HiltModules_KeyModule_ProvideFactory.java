/*
 * Supplies the CurrencyViewModel key string as a Dagger Factory: get() and provide() both return
 * KeyModule.provide() after checkNotNullFromProvides rejects a null, and create() hands out one
 * shared instance held in a nested class that is initialized on first use.
 */
package saldo.receiptscanner.app.ui.main.more.currencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrencyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CurrencyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CurrencyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CurrencyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrencyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
