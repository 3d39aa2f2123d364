/*
 * Builds ImagesRepositoryImpl instances from a Context provider and a FilesDao provider. The
 * static create method only stores the two providers. Each get call pulls one value from each
 * provider, Context first and then FilesDao, and passes them to newInstance, which calls the
 * constructor directly.
 */
package saldo.receiptscanner.app.data.image_storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.data.db.dao.FilesDao;

public final class ImagesRepositoryImpl_Factory implements Factory<ImagesRepositoryImpl> {
  private final Provider<Context> ctxProvider;

  private final Provider<FilesDao> filesDaoProvider;

  public ImagesRepositoryImpl_Factory(Provider<Context> ctxProvider,
      Provider<FilesDao> filesDaoProvider) {
    this.ctxProvider = ctxProvider;
    this.filesDaoProvider = filesDaoProvider;
  }

  @Override
  public ImagesRepositoryImpl get() {
    // Each call returns a new repository. Any sharing of the Context or DAO comes from how those
    // providers are scoped.
    return newInstance(ctxProvider.get(), filesDaoProvider.get());
  }

  public static ImagesRepositoryImpl_Factory create(Provider<Context> ctxProvider,
      Provider<FilesDao> filesDaoProvider) {
    return new ImagesRepositoryImpl_Factory(ctxProvider, filesDaoProvider);
  }

  public static ImagesRepositoryImpl newInstance(Context ctx, FilesDao filesDao) {
    return new ImagesRepositoryImpl(ctx, filesDao);
  }
}
