/*
 * Adapts UploadImageWorker_Factory to the assisted-factory interface. create(Context,
 * WorkerParameters) forwards both runtime arguments to the delegate's get, which adds the injected
 * dependencies.
 */
package saldo.receiptscanner.app.data.image_storage;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UploadImageWorker_AssistedFactory_Impl implements UploadImageWorker_AssistedFactory {
  private final UploadImageWorker_Factory delegateFactory;

  UploadImageWorker_AssistedFactory_Impl(UploadImageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadImageWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<UploadImageWorker_AssistedFactory> create(
      UploadImageWorker_Factory delegateFactory) {
    // The returned Provider gives back this one wrapper object on every get, but each create call
    // on the wrapper still builds a new worker.
    return InstanceFactory.create(new UploadImageWorker_AssistedFactory_Impl(delegateFactory));
  }
}
