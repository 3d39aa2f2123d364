/*
 * Implements the assisted factory by forwarding the context and WorkerParameters it receives
 * straight to ClearTempPdfWorker_Factory.get, so each create call returns a new worker. The static
 * create wraps one implementation in an InstanceFactory, which returns that same object on every
 * get.
 */
package saldo.receiptscanner.app.ui.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ClearTempPdfWorker_AssistedFactory_Impl implements ClearTempPdfWorker_AssistedFactory {
  private final ClearTempPdfWorker_Factory delegateFactory;

  ClearTempPdfWorker_AssistedFactory_Impl(ClearTempPdfWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ClearTempPdfWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<ClearTempPdfWorker_AssistedFactory> create(
      ClearTempPdfWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ClearTempPdfWorker_AssistedFactory_Impl(delegateFactory));
  }
}
