/*
 * Exposes KeyModule's PaywallViewModel key string as a Dagger Factory. One shared instance sits in
 * a holder class that Java initialises on first access.
 */
package saldo.receiptscanner.app.ui.paywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaywallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaywallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on null; the constant from KeyModule means it always passes.
    return Preconditions.checkNotNullFromProvides(PaywallViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaywallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaywallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
