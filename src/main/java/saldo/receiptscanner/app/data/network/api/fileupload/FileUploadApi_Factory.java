/*
 * Supplies FileUploadApi instances that hold a Lazy FileUploadService. The service provider is not
 * asked for a value until the API first reads the Lazy.
 */
package saldo.receiptscanner.app.data.network.api.fileupload;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUploadApi_Factory implements Factory<FileUploadApi> {
  private final Provider<FileUploadService> fileUploadServiceProvider;

  public FileUploadApi_Factory(Provider<FileUploadService> fileUploadServiceProvider) {
    this.fileUploadServiceProvider = fileUploadServiceProvider;
  }

  @Override
  public FileUploadApi get() {
    // Every get wraps the same provider in a new Lazy, so two FileUploadApi objects may each cause
    // their own provider call.
    return newInstance(DoubleCheck.lazy(fileUploadServiceProvider));
  }

  public static FileUploadApi_Factory create(
      Provider<FileUploadService> fileUploadServiceProvider) {
    return new FileUploadApi_Factory(fileUploadServiceProvider);
  }

  public static FileUploadApi newInstance(Lazy<FileUploadService> fileUploadService) {
    return new FileUploadApi(fileUploadService);
  }
}
