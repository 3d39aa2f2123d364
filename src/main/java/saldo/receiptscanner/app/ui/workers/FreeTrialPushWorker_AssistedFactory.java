/*
 * Declares the assisted factory that Hilt's worker setup uses to build FreeTrialPushWorker
 * instances.
 */
package saldo.receiptscanner.app.ui.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FreeTrialPushWorker_AssistedFactory extends WorkerAssistedFactory<FreeTrialPushWorker> {
}
