package saldo.receiptscanner.app.data.image_storage;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted Inject factory for UploadImageWorker.
 */
@AssistedFactory
public interface UploadImageWorker_AssistedFactory extends WorkerAssistedFactory<UploadImageWorker> {
}
