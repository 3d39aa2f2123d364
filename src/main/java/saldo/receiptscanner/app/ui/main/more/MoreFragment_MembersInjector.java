/*
 * Fills four injectable fields of an existing MoreFragment. injectMembers resolves the
 * premium-status check, analytics, auth and purchase dependencies from their providers and assigns
 * each one through its own static setter. The static setters can also be called alone to set a
 * single field without going through providers.
 */
package saldo.receiptscanner.app.ui.main.more;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

import saldo.auth.modules.AuthModule;
import saldo.auth.modules.PurchaseModule;
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<IsPremiumUser> isPremiumUserProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<AuthModule> authModuleProvider;

  private final Provider<PurchaseModule> purchaseModuleProvider;

  public MoreFragment_MembersInjector(Provider<IsPremiumUser> isPremiumUserProvider,
      Provider<AnalyticsCore> analyticsCoreProvider, Provider<AuthModule> authModuleProvider,
      Provider<PurchaseModule> purchaseModuleProvider) {
    this.isPremiumUserProvider = isPremiumUserProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.authModuleProvider = authModuleProvider;
    this.purchaseModuleProvider = purchaseModuleProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers see only injectMembers and not the
   * concrete class.
   */
  public static MembersInjector<MoreFragment> create(
      Provider<IsPremiumUser> isPremiumUserProvider, Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<AuthModule> authModuleProvider, Provider<PurchaseModule> purchaseModuleProvider) {
    return new MoreFragment_MembersInjector(isPremiumUserProvider, analyticsCoreProvider, authModuleProvider, purchaseModuleProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Each provider is queried again on every call, so injecting the same fragment twice
    // overwrites all four fields with whatever the providers return then.
    injectIsPremiumUser(instance, isPremiumUserProvider.get());
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
    injectAuthModule(instance, authModuleProvider.get());
    injectPurchaseModule(instance, purchaseModuleProvider.get());
  }

  public static void injectIsPremiumUser(MoreFragment instance, IsPremiumUser isPremiumUser) {
    // A plain field write, so the target field must be visible from this package and must not be
    // private.
    instance.isPremiumUser = isPremiumUser;
  }

  public static void injectAnalyticsCore(MoreFragment instance, AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }

  public static void injectAuthModule(MoreFragment instance, AuthModule authModule) {
    instance.authModule = authModule;
  }

  public static void injectPurchaseModule(MoreFragment instance, PurchaseModule purchaseModule) {
    instance.purchaseModule = purchaseModule;
  }
}
