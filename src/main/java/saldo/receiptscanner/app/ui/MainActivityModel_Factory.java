/*
 * Builds MainActivityModel instances for Dagger: get asks the stored provider for a Context and
 * passes it to newInstance, which calls the constructor.
 */
package saldo.receiptscanner.app.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityModel_Factory implements Factory<MainActivityModel> {
  private final Provider<Context> ctxProvider;

  public MainActivityModel_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public MainActivityModel get() {
    // The provider is queried on every call and newInstance always runs the constructor, so each
    // get returns a new model.
    return newInstance(ctxProvider.get());
  }

  public static MainActivityModel_Factory create(Provider<Context> ctxProvider) {
    return new MainActivityModel_Factory(ctxProvider);
  }

  /**
   * Static path that bypasses the provider, for callers that already hold a Context.
   */
  public static MainActivityModel newInstance(Context ctx) {
    return new MainActivityModel(ctx);
  }
}
