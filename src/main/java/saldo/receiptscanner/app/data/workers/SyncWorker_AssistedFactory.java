/*
 * Declares, through Dagger's @AssistedFactory, the Hilt WorkerAssistedFactory that builds
 * SyncWorker instances.
 */
package saldo.receiptscanner.app.data.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncWorker_AssistedFactory extends WorkerAssistedFactory<SyncWorker> {
}
