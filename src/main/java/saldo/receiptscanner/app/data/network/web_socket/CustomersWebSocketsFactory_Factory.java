/*
 * Supplies CustomersWebSocketsFactory objects to Dagger: get takes a Context from the stored
 * provider and hands it to newInstance, which calls the constructor directly.
 */
package saldo.receiptscanner.app.data.network.web_socket;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomersWebSocketsFactory_Factory implements Factory<CustomersWebSocketsFactory> {
  private final Provider<Context> ctxProvider;

  public CustomersWebSocketsFactory_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public CustomersWebSocketsFactory get() {
    // The Context is requested from the provider on each get call, not when this factory is built,
    // so whatever the provider returns at that moment is used.
    return newInstance(ctxProvider.get());
  }

  public static CustomersWebSocketsFactory_Factory create(Provider<Context> ctxProvider) {
    return new CustomersWebSocketsFactory_Factory(ctxProvider);
  }

  public static CustomersWebSocketsFactory newInstance(Context ctx) {
    return new CustomersWebSocketsFactory(ctx);
  }
}
