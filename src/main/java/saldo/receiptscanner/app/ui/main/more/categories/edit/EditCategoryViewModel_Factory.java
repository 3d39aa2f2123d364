/*
 * Builds EditCategoryViewModel instances from four dependency Providers, one of them a
 * SavedStateHandle. The constructor only stores the Providers. get() resolves each Provider in
 * constructor-argument order and hands the values to newInstance, which calls the view model
 * constructor. create mirrors the constructor for callers that want a static entry point.
 */
package saldo.receiptscanner.app.ui.main.more.categories.edit;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.categories.CreateNewCategory;
import saldo.receiptscanner.app.domain.usecase.categories.SaveCategory;

public final class EditCategoryViewModel_Factory implements Factory<EditCategoryViewModel> {
  private final Provider<SaveCategory> saveCategoryProvider;

  private final Provider<CreateNewCategory> createNewCategoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public EditCategoryViewModel_Factory(Provider<SaveCategory> saveCategoryProvider,
      Provider<CreateNewCategory> createNewCategoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    this.saveCategoryProvider = saveCategoryProvider;
    this.createNewCategoryProvider = createNewCategoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  @Override
  public EditCategoryViewModel get() {
    // Every call asks each Provider again, so each view model receives whatever SavedStateHandle
    // the Provider yields at that moment. A throwing Provider stops construction.
    return newInstance(saveCategoryProvider.get(), createNewCategoryProvider.get(), savedStateHandleProvider.get(), analyticsCoreProvider.get());
  }

  public static EditCategoryViewModel_Factory create(Provider<SaveCategory> saveCategoryProvider,
      Provider<CreateNewCategory> createNewCategoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new EditCategoryViewModel_Factory(saveCategoryProvider, createNewCategoryProvider, savedStateHandleProvider, analyticsCoreProvider);
  }

  /**
   * Lets callers pass resolved values directly, without going through Providers.
   */
  public static EditCategoryViewModel newInstance(SaveCategory saveCategory,
      CreateNewCategory createNewCategory, SavedStateHandle savedStateHandle,
      AnalyticsCore analyticsCore) {
    return new EditCategoryViewModel(saveCategory, createNewCategory, savedStateHandle, analyticsCore);
  }
}
