/*
 * Creates BillingViewModel instances for Dagger from five providers: a PurchaseModule,
 * AnalyticsCore, a SendUserProperties use case, a Context and a SavedStateHandle. The constructor
 * only stores the providers; get resolves each one and passes the values to newInstance, which
 * calls the BillingViewModel constructor with the arguments in the same order. Nothing is resolved
 * until get runs, so building this factory does not touch billing or analytics.
 */
package saldo.receiptscanner.app.ui.base.billing;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.auth.modules.PurchaseModule;
import saldo.receiptscanner.app.domain.usecase.account.SendUserProperties;

public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  /**
   * Providers are kept instead of values so each dependency is looked up only at get time.
   */
  private final Provider<PurchaseModule> purchaseModuleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<SendUserProperties> sendUserPropertiesProvider;

  private final Provider<Context> ctxProvider;

  /**
   * The SavedStateHandle is handed to the view model's constructor as its fifth argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BillingViewModel_Factory(Provider<PurchaseModule> purchaseModuleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<SendUserProperties> sendUserPropertiesProvider, Provider<Context> ctxProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.purchaseModuleProvider = purchaseModuleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.sendUserPropertiesProvider = sendUserPropertiesProvider;
    this.ctxProvider = ctxProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BillingViewModel get() {
    // All five providers are resolved on every call, so each get builds a new BillingViewModel
    // from freshly requested dependencies.
    return newInstance(purchaseModuleProvider.get(), analyticsCoreProvider.get(), sendUserPropertiesProvider.get(), ctxProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Same result as calling the constructor with the five providers.
   */
  public static BillingViewModel_Factory create(
      Provider<PurchaseModule> purchaseModuleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<SendUserProperties> sendUserPropertiesProvider, Provider<Context> ctxProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BillingViewModel_Factory(purchaseModuleProvider, analyticsCoreProvider, sendUserPropertiesProvider, ctxProvider, savedStateHandleProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all five dependencies.
   */
  public static BillingViewModel newInstance(PurchaseModule purchaseModule,
      AnalyticsCore analyticsCore, SendUserProperties sendUserProperties, Context ctx,
      SavedStateHandle savedStateHandle) {
    return new BillingViewModel(purchaseModule, analyticsCore, sendUserProperties, ctx, savedStateHandle);
  }
}
