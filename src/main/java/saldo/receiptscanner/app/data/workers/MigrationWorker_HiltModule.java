/*
 * Registers MigrationWorker's assisted factory in a Dagger map under the worker's fully qualified
 * class name, so a lookup in that map by that name finds it.
 */
package saldo.receiptscanner.app.data.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MigrationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("saldo.receiptscanner.app.data.workers.MigrationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(MigrationWorker_AssistedFactory factory);
}
