/*
 * Produces PushCategories use cases for Dagger from four providers: GetCategories, GetCategory,
 * SaveCategory and the CloudService. The constructor and create() only keep the providers. get()
 * resolves all four in argument order and passes them to newInstance(), which builds a new
 * PushCategories each time.
 */
package saldo.receiptscanner.app.domain.usecase.sync.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.data.network.api.CloudService;
import saldo.receiptscanner.app.domain.usecase.categories.GetCategories;
import saldo.receiptscanner.app.domain.usecase.categories.GetCategory;
import saldo.receiptscanner.app.domain.usecase.categories.SaveCategory;

@SuppressWarnings("unchecked")
public final class PushCategories_Factory implements Factory<PushCategories> {
  private final Provider<GetCategories> getCategoriesProvider;

  private final Provider<GetCategory> getCategoryProvider;

  private final Provider<SaveCategory> saveCategoryProvider;

  private final Provider<CloudService> cloudServiceProvider;

  public PushCategories_Factory(
      Provider<GetCategories> getCategoriesProvider,
      Provider<GetCategory> getCategoryProvider,
      Provider<SaveCategory> saveCategoryProvider,
      Provider<CloudService> cloudServiceProvider) {
    this.getCategoriesProvider = getCategoriesProvider;
    this.getCategoryProvider = getCategoryProvider;
    this.saveCategoryProvider = saveCategoryProvider;
    this.cloudServiceProvider = cloudServiceProvider;
  }

  @Override
  public PushCategories get() {
    // Resolution runs left to right, so GetCategories is requested first and CloudService last. A
    // provider that throws stops the later ones, and no PushCategories is returned.
    return newInstance(
        getCategoriesProvider.get(),
        getCategoryProvider.get(),
        saveCategoryProvider.get(),
        cloudServiceProvider.get());
  }

  public static PushCategories_Factory create(
      Provider<GetCategories> getCategoriesProvider,
      Provider<GetCategory> getCategoryProvider,
      Provider<SaveCategory> saveCategoryProvider,
      Provider<CloudService> cloudServiceProvider) {
    return new PushCategories_Factory(
        getCategoriesProvider, getCategoryProvider, saveCategoryProvider, cloudServiceProvider);
  }

  /**
   * The cloud service comes last, after the three category use cases, and must stay there to line
   * up with the PushCategories constructor.
   */
  public static PushCategories newInstance(
      GetCategories getCategories,
      GetCategory getCategory,
      SaveCategory saveCategory,
      CloudService cloudService) {
    return new PushCategories(getCategories, getCategory, saveCategory, cloudService);
  }
}
