/*
 * Supplies SyncApi instances whose SyncController dependency is deferred. The provider is wrapped
 * so the controller is requested only when SyncApi first reads it.
 */
package saldo.receiptscanner.app.data.network.api.cloud;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncApi_Factory implements Factory<SyncApi> {
  private final Provider<SyncController> syncControllerProvider;

  public SyncApi_Factory(Provider<SyncController> syncControllerProvider) {
    this.syncControllerProvider = syncControllerProvider;
  }

  @Override
  public SyncApi get() {
    // Each call creates a new Lazy, so each SyncApi resolves its own controller at most once.
    return newInstance(DoubleCheck.lazy(syncControllerProvider));
  }

  public static SyncApi_Factory create(Provider<SyncController> syncControllerProvider) {
    return new SyncApi_Factory(syncControllerProvider);
  }

  public static SyncApi newInstance(Lazy<SyncController> syncController) {
    return new SyncApi(syncController);
  }
}
