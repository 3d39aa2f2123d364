/*
 * Builds CategoriesListViewModel instances from five dependency Providers. The constructor only
 * stores the Providers, and nothing is resolved until get(). get() asks each Provider for a value
 * in constructor-argument order and passes the values to newInstance, which calls the view model
 * constructor directly. create and newInstance let callers either wrap Providers or supply ready
 * values.
 */
package saldo.receiptscanner.app.ui.main.more.categories;

import android.content.Context;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.categories.DeleteCategory;
import saldo.receiptscanner.app.domain.usecase.categories.GetCategoriesUpdates;
import saldo.receiptscanner.app.domain.usecase.categories.SearchCategoriesUpdates;

public final class CategoriesListViewModel_Factory implements Factory<CategoriesListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DeleteCategory> deleteCategoryProvider;

  private final Provider<SearchCategoriesUpdates> searchCategoriesUpdatesProvider;

  private final Provider<GetCategoriesUpdates> getCategoriesUpdatesProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public CategoriesListViewModel_Factory(Provider<Context> contextProvider,
      Provider<DeleteCategory> deleteCategoryProvider,
      Provider<SearchCategoriesUpdates> searchCategoriesUpdatesProvider,
      Provider<GetCategoriesUpdates> getCategoriesUpdatesProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    this.contextProvider = contextProvider;
    this.deleteCategoryProvider = deleteCategoryProvider;
    this.searchCategoriesUpdatesProvider = searchCategoriesUpdatesProvider;
    this.getCategoriesUpdatesProvider = getCategoriesUpdatesProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  @Override
  public CategoriesListViewModel get() {
    // Each call asks all five Providers again, so whether view models share a dependency depends
    // on how each Provider is scoped. A Provider that throws aborts construction before the view
    // model exists.
    return newInstance(contextProvider.get(), deleteCategoryProvider.get(), searchCategoriesUpdatesProvider.get(), getCategoriesUpdatesProvider.get(), analyticsCoreProvider.get());
  }

  public static CategoriesListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DeleteCategory> deleteCategoryProvider,
      Provider<SearchCategoriesUpdates> searchCategoriesUpdatesProvider,
      Provider<GetCategoriesUpdates> getCategoriesUpdatesProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    // Same as calling the public constructor: the Providers are neither cached nor checked for
    // null.
    return new CategoriesListViewModel_Factory(contextProvider, deleteCategoryProvider, searchCategoriesUpdatesProvider, getCategoriesUpdatesProvider, analyticsCoreProvider);
  }

  public static CategoriesListViewModel newInstance(Context context,
      DeleteCategory deleteCategory, SearchCategoriesUpdates searchCategoriesUpdates,
      GetCategoriesUpdates getCategoriesUpdates, AnalyticsCore analyticsCore) {
    return new CategoriesListViewModel(context, deleteCategory, searchCategoriesUpdates, getCategoriesUpdates, analyticsCore);
  }
}
