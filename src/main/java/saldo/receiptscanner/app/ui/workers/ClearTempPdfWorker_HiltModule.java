/*
 * Puts the ClearTempPdfWorker assisted factory into a map of worker factories, keyed by the
 * worker's fully qualified class name.
 */
package saldo.receiptscanner.app.ui.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ClearTempPdfWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("saldo.receiptscanner.app.ui.workers.ClearTempPdfWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ClearTempPdfWorker_AssistedFactory factory);
}
