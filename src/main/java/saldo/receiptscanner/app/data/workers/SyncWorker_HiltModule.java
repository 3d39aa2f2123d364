/*
 * Adds SyncWorker_AssistedFactory to a Dagger map multibinding of worker factories, keyed by a
 * string.
 */
package saldo.receiptscanner.app.data.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncWorker_HiltModule {
  /**
   * The StringKey must equal SyncWorker's fully qualified class name; if it does not, the entry
   * cannot be found by that name.
   */
  @Binds
  @IntoMap
  @StringKey("saldo.receiptscanner.app.data.workers.SyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncWorker_AssistedFactory factory);
}
