/*
 * Builds GlobalSplashViewModel objects for Dagger from two providers, one for a Context and one
 * for a SavedStateHandle. get resolves both providers on every call and passes the results to
 * newInstance, so each call returns a new view model. create only bundles the providers into a
 * factory. newInstance serves callers that already hold a Context and a SavedStateHandle.
 */
package saldo.receiptscanner.app.ui.splash;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalSplashViewModel_Factory implements Factory<GlobalSplashViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GlobalSplashViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Nothing is cached, so the view model gets whatever the providers return at the moment of the
   * call.
   */
  @Override
  public GlobalSplashViewModel get() {
    return newInstance(contextProvider.get(), savedStateHandleProvider.get());
  }

  public static GlobalSplashViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GlobalSplashViewModel_Factory(contextProvider, savedStateHandleProvider);
  }

  public static GlobalSplashViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle) {
    return new GlobalSplashViewModel(context, savedStateHandle);
  }
}
