/*
 * Creates SyncWorker objects by combining two per-run arguments, the Context and WorkerParameters,
 * with SyncImages and FullSyncUseCase taken from injected Providers. It does not implement
 * Factory, because get needs those two caller-supplied values. create stores the providers. get
 * then fetches the two dependencies and forwards all four values, in constructor order, to
 * newInstance.
 */
package saldo.receiptscanner.app.data.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.sync.FullSyncUseCase;
import saldo.receiptscanner.app.domain.usecase.sync.SyncImages;

public final class SyncWorker_Factory {
  private final Provider<SyncImages> syncImagesProvider;

  private final Provider<FullSyncUseCase> fullSyncUseCaseProvider;

  public SyncWorker_Factory(Provider<SyncImages> syncImagesProvider,
      Provider<FullSyncUseCase> fullSyncUseCaseProvider) {
    this.syncImagesProvider = syncImagesProvider;
    this.fullSyncUseCaseProvider = fullSyncUseCaseProvider;
  }

  /**
   * ctx and params come from the caller, not the graph; both provider values are fetched again on
   * every call, so each worker gets its own lookups.
   */
  public SyncWorker get(Context ctx, WorkerParameters params) {
    return newInstance(ctx, params, syncImagesProvider.get(), fullSyncUseCaseProvider.get());
  }

  public static SyncWorker_Factory create(Provider<SyncImages> syncImagesProvider,
      Provider<FullSyncUseCase> fullSyncUseCaseProvider) {
    return new SyncWorker_Factory(syncImagesProvider, fullSyncUseCaseProvider);
  }

  public static SyncWorker newInstance(Context ctx, WorkerParameters params, SyncImages syncImages,
      FullSyncUseCase fullSyncUseCase) {
    return new SyncWorker(ctx, params, syncImages, fullSyncUseCase);
  }
}
