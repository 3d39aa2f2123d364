/*
 * Produces NotificationHelper objects from a Context provider. get resolves the Context each time
 * and passes it to newInstance, so every call yields a new helper.
 */
package saldo.receiptscanner.app.ui.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationHelper_Factory implements Factory<NotificationHelper> {
  private final Provider<Context> ctxProvider;

  public NotificationHelper_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public NotificationHelper get() {
    return newInstance(ctxProvider.get());
  }

  public static NotificationHelper_Factory create(Provider<Context> ctxProvider) {
    return new NotificationHelper_Factory(ctxProvider);
  }

  // Static path that takes an already-resolved Context instead of a Provider.
  public static NotificationHelper newInstance(Context ctx) {
    return new NotificationHelper(ctx);
  }
}
