/*
 * Implements MigrationWorker_AssistedFactory by forwarding each create call to a
 * MigrationWorker_Factory, which adds the AccountService taken from its provider.
 */
package saldo.receiptscanner.app.data.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MigrationWorker_AssistedFactory_Impl implements MigrationWorker_AssistedFactory {
  private final MigrationWorker_Factory delegateFactory;

  MigrationWorker_AssistedFactory_Impl(MigrationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MigrationWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one instance in a Provider, so every lookup of the assisted factory yields this same
   * object and one shared delegate.
   */
  public static Provider<MigrationWorker_AssistedFactory> create(
      MigrationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MigrationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
