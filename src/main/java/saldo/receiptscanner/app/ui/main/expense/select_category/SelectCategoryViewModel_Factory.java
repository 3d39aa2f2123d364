/*
 * Builds SelectCategoryViewModel instances for Dagger from a GetCategories provider and a
 * GetCategoriesUpdates provider. create and the constructor only store the providers and resolve
 * nothing. get resolves both providers, GetCategories first, and passes them to newInstance, the
 * one place the constructor is called.
 */
package saldo.receiptscanner.app.ui.main.expense.select_category;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.categories.GetCategories;
import saldo.receiptscanner.app.domain.usecase.categories.GetCategoriesUpdates;

public final class SelectCategoryViewModel_Factory implements Factory<SelectCategoryViewModel> {
  private final Provider<GetCategories> getCategoriesProvider;

  private final Provider<GetCategoriesUpdates> getCategoriesUpdatesProvider;

  public SelectCategoryViewModel_Factory(Provider<GetCategories> getCategoriesProvider,
      Provider<GetCategoriesUpdates> getCategoriesUpdatesProvider) {
    this.getCategoriesProvider = getCategoriesProvider;
    this.getCategoriesUpdatesProvider = getCategoriesUpdatesProvider;
  }

  @Override
  public SelectCategoryViewModel get() {
    // Both providers are asked for a value on every call, and every call builds a separate view
    // model, so nothing is cached here.
    return newInstance(getCategoriesProvider.get(), getCategoriesUpdatesProvider.get());
  }

  public static SelectCategoryViewModel_Factory create(
      Provider<GetCategories> getCategoriesProvider,
      Provider<GetCategoriesUpdates> getCategoriesUpdatesProvider) {
    return new SelectCategoryViewModel_Factory(getCategoriesProvider, getCategoriesUpdatesProvider);
  }

  public static SelectCategoryViewModel newInstance(GetCategories getCategories,
      GetCategoriesUpdates getCategoriesUpdates) {
    // Arguments are passed through unchanged and in the same order the constructor declares them.
    return new SelectCategoryViewModel(getCategories, getCategoriesUpdates);
  }
}
