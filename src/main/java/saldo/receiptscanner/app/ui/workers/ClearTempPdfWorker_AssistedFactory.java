/*
 * Typed factory that Hilt uses to build ClearTempPdfWorker from a context and parameters supplied
 * when the worker is created.
 */
package saldo.receiptscanner.app.ui.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ClearTempPdfWorker_AssistedFactory extends WorkerAssistedFactory<ClearTempPdfWorker> {
}
