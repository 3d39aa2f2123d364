/*
 * Adds FreeTrialPushWorker's assisted factory to a map of worker factories keyed by the worker's
 * fully qualified class name, so a lookup by that name finds it.
 */
package saldo.receiptscanner.app.ui.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FreeTrialPushWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("saldo.receiptscanner.app.ui.workers.FreeTrialPushWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      FreeTrialPushWorker_AssistedFactory factory);
}
