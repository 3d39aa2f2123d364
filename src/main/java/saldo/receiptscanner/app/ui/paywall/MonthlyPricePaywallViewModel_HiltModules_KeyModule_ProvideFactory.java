/*
 * Exposes the MonthlyPricePaywallViewModel key string to Dagger as a Factory. get and provide both
 * delegate to KeyModule.provide, and create always returns the one instance held in a nested
 * holder class.
 */
package saldo.receiptscanner.app.ui.paywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonthlyPricePaywallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MonthlyPricePaywallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so this instance is built once, lazily,
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null instead of letting null reach the string set.
    return Preconditions.checkNotNullFromProvides(MonthlyPricePaywallViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MonthlyPricePaywallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonthlyPricePaywallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
