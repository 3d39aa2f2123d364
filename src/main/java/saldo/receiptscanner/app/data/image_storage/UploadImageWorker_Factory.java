/*
 * Builds UploadImageWorker objects that need both runtime arguments and injected services. The
 * Context and WorkerParameters arrive with each call to get. The FileUploadApi, ImagesRepository,
 * Database and AuthModule come from four providers stored at construction, and
 * UploadImageWorker_AssistedFactory_Impl is the caller that supplies the runtime pair. Unlike the
 * other factories here, it does not implement Factory, because a no-argument get could not supply
 * the worker's runtime arguments.
 */
package saldo.receiptscanner.app.data.image_storage;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import saldo.auth.modules.AuthModule;
import saldo.receiptscanner.app.data.db.Database;
import saldo.receiptscanner.app.data.network.api.fileupload.FileUploadApi;
import saldo.receiptscanner.app.domain.interfaces.ImagesRepository;

public final class UploadImageWorker_Factory {
  private final Provider<FileUploadApi> fileUploadApiProvider;

  private final Provider<ImagesRepository> imagesRepositoryProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<AuthModule> authModuleProvider;

  public UploadImageWorker_Factory(Provider<FileUploadApi> fileUploadApiProvider,
      Provider<ImagesRepository> imagesRepositoryProvider, Provider<Database> databaseProvider,
      Provider<AuthModule> authModuleProvider) {
    this.fileUploadApiProvider = fileUploadApiProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.authModuleProvider = authModuleProvider;
  }

  public UploadImageWorker get(Context ctx, WorkerParameters workerParams) {
    // Each call fetches one value from every provider, left to right in argument order. If a
    // provider throws, the later providers are not asked and no worker is built.
    return newInstance(ctx, workerParams, fileUploadApiProvider.get(), imagesRepositoryProvider.get(), databaseProvider.get(), authModuleProvider.get());
  }

  public static UploadImageWorker_Factory create(
      Provider<FileUploadApi> fileUploadApiProvider,
      Provider<ImagesRepository> imagesRepositoryProvider, Provider<Database> databaseProvider,
      Provider<AuthModule> authModuleProvider) {
    return new UploadImageWorker_Factory(fileUploadApiProvider, imagesRepositoryProvider, databaseProvider, authModuleProvider);
  }

  public static UploadImageWorker newInstance(Context ctx, WorkerParameters workerParams,
      FileUploadApi fileUploadApi, ImagesRepository imagesRepository, Database database,
      AuthModule authModule) {
    return new UploadImageWorker(ctx, workerParams, fileUploadApi, imagesRepository, database, authModule);
  }
}
