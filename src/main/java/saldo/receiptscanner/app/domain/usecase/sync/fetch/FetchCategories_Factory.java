/*
 * Produces FetchCategories use cases for Dagger from a CategoriesRepository provider and a
 * CloudService provider. Both are resolved only inside get(), which builds a new FetchCategories
 * on every call.
 */
package saldo.receiptscanner.app.domain.usecase.sync.fetch;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.data.network.api.CloudService;
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository;

@SuppressWarnings("unchecked")
public final class FetchCategories_Factory implements Factory<FetchCategories> {
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<CloudService> cloudServiceProvider;

  public FetchCategories_Factory(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<CloudService> cloudServiceProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.cloudServiceProvider = cloudServiceProvider;
  }

  @Override
  public FetchCategories get() {
    // The repository is resolved before the cloud service because arguments are evaluated left to
    // right. This order matches the FetchCategories constructor, which takes the repository first.
    return newInstance(categoriesRepositoryProvider.get(), cloudServiceProvider.get());
  }

  public static FetchCategories_Factory create(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<CloudService> cloudServiceProvider) {
    return new FetchCategories_Factory(categoriesRepositoryProvider, cloudServiceProvider);
  }

  /**
   * Usable without Dagger when both dependencies are already at hand.
   */
  public static FetchCategories newInstance(
      CategoriesRepository categoriesRepository, CloudService cloudService) {
    return new FetchCategories(categoriesRepository, cloudService);
  }
}
