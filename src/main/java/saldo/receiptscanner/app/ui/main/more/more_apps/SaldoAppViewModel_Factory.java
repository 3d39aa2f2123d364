/*
 * Builds SaldoAppViewModel instances from a Context, the analytics core and a SavedStateHandle,
 * each obtained from a provider stored at construction. get() queries the three providers in that
 * order and hands the values to newInstance, which calls the view model constructor, while
 * create() is the static way to make the factory.
 */
package saldo.receiptscanner.app.ui.main.more.more_apps;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaldoAppViewModel_Factory implements Factory<SaldoAppViewModel> {
  private final Provider<Context> ctxProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SaldoAppViewModel_Factory(Provider<Context> ctxProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.ctxProvider = ctxProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SaldoAppViewModel get() {
    // Every call builds a separate view model with freshly requested arguments, since nothing is
    // cached in this factory.
    return newInstance(ctxProvider.get(), analyticsCoreProvider.get(), savedStateHandleProvider.get());
  }

  public static SaldoAppViewModel_Factory create(Provider<Context> ctxProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SaldoAppViewModel_Factory(ctxProvider, analyticsCoreProvider, savedStateHandleProvider);
  }

  public static SaldoAppViewModel newInstance(Context ctx, AnalyticsCore analyticsCore,
      SavedStateHandle savedStateHandle) {
    return new SaldoAppViewModel(ctx, analyticsCore, savedStateHandle);
  }
}
