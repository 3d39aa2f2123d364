/*
 * Builds ClearTempPdfWorker directly from the context and worker parameters it is given. It holds
 * no providers, so get and newInstance do the same thing, and every call creates a new worker.
 */
package saldo.receiptscanner.app.ui.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class ClearTempPdfWorker_Factory {
  public ClearTempPdfWorker_Factory() {
  }

  public ClearTempPdfWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams);
  }

  public static ClearTempPdfWorker_Factory create() {
    return new ClearTempPdfWorker_Factory();
  }

  public static ClearTempPdfWorker newInstance(Context appContext, WorkerParameters workerParams) {
    return new ClearTempPdfWorker(appContext, workerParams);
  }
}
