/*
 * Implements the FreeTrialPushWorker assisted factory. Each create call is forwarded, with its
 * Context and WorkerParameters, to FreeTrialPushWorker_Factory.get, which adds the injected
 * services. The static create wraps one implementation in an InstanceFactory, so that provider
 * returns the same object every time.
 */
package saldo.receiptscanner.app.ui.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FreeTrialPushWorker_AssistedFactory_Impl implements FreeTrialPushWorker_AssistedFactory {
  private final FreeTrialPushWorker_Factory delegateFactory;

  FreeTrialPushWorker_AssistedFactory_Impl(FreeTrialPushWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FreeTrialPushWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<FreeTrialPushWorker_AssistedFactory> create(
      FreeTrialPushWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FreeTrialPushWorker_AssistedFactory_Impl(delegateFactory));
  }
}
