/*
 * Fills the purchaseModule field of a PaywallFragment that already exists, taking the value from a
 * PurchaseModule provider.
 */
package saldo.receiptscanner.app.ui.paywall;

import dagger.MembersInjector;

import javax.inject.Provider;

import saldo.auth.modules.PurchaseModule;

public final class PaywallFragment_MembersInjector implements MembersInjector<PaywallFragment> {
  private final Provider<PurchaseModule> purchaseModuleProvider;

  public PaywallFragment_MembersInjector(Provider<PurchaseModule> purchaseModuleProvider) {
    this.purchaseModuleProvider = purchaseModuleProvider;
  }

  public static MembersInjector<PaywallFragment> create(
      Provider<PurchaseModule> purchaseModuleProvider) {
    return new PaywallFragment_MembersInjector(purchaseModuleProvider);
  }

  @Override
  public void injectMembers(PaywallFragment instance) {
    // The provider is queried on every call, so each injection receives whatever instance it
    // yields then.
    injectPurchaseModule(instance, purchaseModuleProvider.get());
  }

  public static void injectPurchaseModule(PaywallFragment instance,
      PurchaseModule purchaseModule) {
    // This writes the field directly, so purchaseModule must not be private.
    instance.purchaseModule = purchaseModule;
  }
}
