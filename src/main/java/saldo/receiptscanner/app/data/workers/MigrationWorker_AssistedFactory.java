/*
 * Marker type letting Hilt's WorkManager support build MigrationWorker through an assisted
 * factory.
 */
package saldo.receiptscanner.app.data.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MigrationWorker_AssistedFactory extends WorkerAssistedFactory<MigrationWorker> {}
