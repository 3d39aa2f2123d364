/*
 * Adds the UploadImageWorker assisted factory to the multibound map of worker factories.
 */
package saldo.receiptscanner.app.data.image_storage;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Module that maps the WorkerAssistedFactory for UploadImageWorker.
 */
@dagger.Module
public interface UploadImageWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name. If the class is renamed or moved
   * without changing the key, a lookup by class name will not find this entry.
   */
  @Binds
  @IntoMap
  @StringKey("saldo.receiptscanner.app.data.image_storage.UploadImageWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(UploadImageWorker_AssistedFactory factory);
}
