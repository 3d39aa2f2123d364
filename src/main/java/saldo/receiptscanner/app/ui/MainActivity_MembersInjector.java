/*
 * Fills six fields of an already constructed MainActivity, taking one value from each stored
 * provider. injectMembers asks every provider once per call and passes each value to a static
 * setter, which assigns the matching field directly, so those fields must be visible from this
 * package. The static setters can also be called alone to set a single field. create wraps the
 * constructor for callers that build the injector from providers.
 */
package saldo.receiptscanner.app.ui;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

import saldo.auth.modules.PurchaseModule;
import saldo.receiptscanner.app.data.db.LocalStorageRS;
import saldo.receiptscanner.app.domain.usecase.account.InstallReferrer;
import saldo.receiptscanner.app.domain.usecase.auth.AuthStateLiveData;
import saldo.receiptscanner.app.domain.usecase.remote_config.GetFreeTrialPushSku;

/**
 * Providers are held instead of values, so each injectMembers call asks them again and one
 * injector can serve many activity instances.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AuthStateLiveData> authStateLiveDataProvider;

  private final Provider<GetFreeTrialPushSku> getFreeTrialPushSkuProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<PurchaseModule> purchaseModuleProvider;

  private final Provider<InstallReferrer> installReferrerProvider;

  private final Provider<LocalStorageRS> localStorageRSProvider;

  /**
   * The providers are stored unchecked; a null one shows up only as an exception during
   * injectMembers.
   */
  public MainActivity_MembersInjector(Provider<AuthStateLiveData> authStateLiveDataProvider,
      Provider<GetFreeTrialPushSku> getFreeTrialPushSkuProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<PurchaseModule> purchaseModuleProvider,
      Provider<InstallReferrer> installReferrerProvider,
      Provider<LocalStorageRS> localStorageRSProvider) {
    this.authStateLiveDataProvider = authStateLiveDataProvider;
    this.getFreeTrialPushSkuProvider = getFreeTrialPushSkuProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.purchaseModuleProvider = purchaseModuleProvider;
    this.installReferrerProvider = installReferrerProvider;
    this.localStorageRSProvider = localStorageRSProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AuthStateLiveData> authStateLiveDataProvider,
      Provider<GetFreeTrialPushSku> getFreeTrialPushSkuProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<PurchaseModule> purchaseModuleProvider,
      Provider<InstallReferrer> installReferrerProvider,
      Provider<LocalStorageRS> localStorageRSProvider) {
    return new MainActivity_MembersInjector(authStateLiveDataProvider, getFreeTrialPushSkuProvider, analyticsCoreProvider, purchaseModuleProvider, installReferrerProvider, localStorageRSProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in this fixed order. If a provider throws, the earlier fields stay assigned
    // and the later ones are untouched, leaving the activity partly injected.
    injectAuthStateLiveData(instance, authStateLiveDataProvider.get());
    injectGetFreeTrialPushSku(instance, getFreeTrialPushSkuProvider.get());
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
    injectPurchaseModule(instance, purchaseModuleProvider.get());
    injectInstallReferrer(instance, installReferrerProvider.get());
    injectLocalStorageRS(instance, localStorageRSProvider.get());
  }

  /**
   * Each static setter assigns straight to the activity field with no checks. A null instance
   * throws NullPointerException, while a null value is stored as it is.
   */
  public static void injectAuthStateLiveData(MainActivity instance,
      AuthStateLiveData authStateLiveData) {
    instance.authStateLiveData = authStateLiveData;
  }

  public static void injectGetFreeTrialPushSku(MainActivity instance,
      GetFreeTrialPushSku getFreeTrialPushSku) {
    instance.getFreeTrialPushSku = getFreeTrialPushSku;
  }

  public static void injectAnalyticsCore(MainActivity instance, AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }

  public static void injectPurchaseModule(MainActivity instance, PurchaseModule purchaseModule) {
    instance.purchaseModule = purchaseModule;
  }

  public static void injectInstallReferrer(MainActivity instance, InstallReferrer installReferrer) {
    instance.installReferrer = installReferrer;
  }

  public static void injectLocalStorageRS(MainActivity instance, LocalStorageRS localStorageRS) {
    instance.localStorageRS = localStorageRS;
  }
}
