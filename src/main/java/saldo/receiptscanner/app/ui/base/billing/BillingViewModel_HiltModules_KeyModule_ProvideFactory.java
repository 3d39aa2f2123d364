/*
 * Exposes the BillingViewModel key string to Dagger as a Factory. get and provide both delegate to
 * KeyModule.provide, and create always returns one shared instance held in a lazily initialized
 * nested class.
 */
package saldo.receiptscanner.app.ui.base.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BillingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No state is held, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null instead of letting null enter the string set.
    return Preconditions.checkNotNullFromProvides(BillingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BillingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
