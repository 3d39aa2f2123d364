/*
 * Builds PaywallViewModel instances for Dagger from four providers: a Context, a SavedStateHandle,
 * a PurchaseModule and an AnalyticsCore. Each get call queries every provider anew and passes the
 * results to newInstance, which hands them to the constructor in that same order.
 */
package saldo.receiptscanner.app.ui.paywall;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.auth.modules.PurchaseModule;

public final class PaywallViewModel_Factory implements Factory<PaywallViewModel> {
  private final Provider<Context> ctxProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PurchaseModule> purchaseModuleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public PaywallViewModel_Factory(Provider<Context> ctxProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PurchaseModule> purchaseModuleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    this.ctxProvider = ctxProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.purchaseModuleProvider = purchaseModuleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  @Override
  public PaywallViewModel get() {
    // Provider values are read in newInstance parameter order, and every call yields a new view
    // model with nothing cached.
    return newInstance(ctxProvider.get(), savedStateHandleProvider.get(), purchaseModuleProvider.get(), analyticsCoreProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same four providers.
   */
  public static PaywallViewModel_Factory create(Provider<Context> ctxProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PurchaseModule> purchaseModuleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new PaywallViewModel_Factory(ctxProvider, savedStateHandleProvider, purchaseModuleProvider, analyticsCoreProvider);
  }

  /**
   * Usable directly when all four dependencies are already at hand, skipping the providers
   * entirely.
   */
  public static PaywallViewModel newInstance(Context ctx, SavedStateHandle savedStateHandle,
      PurchaseModule purchaseModule, AnalyticsCore analyticsCore) {
    return new PaywallViewModel(ctx, savedStateHandle, purchaseModule, analyticsCore);
  }
}
