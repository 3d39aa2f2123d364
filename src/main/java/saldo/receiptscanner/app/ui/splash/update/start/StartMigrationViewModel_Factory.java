/*
 * Builds StartMigrationViewModel instances from three providers. get pulls one AnalyticsCore, one
 * SavedStateHandle and one SkipMigration from its providers on each call and hands them to
 * newInstance, which calls the constructor. The static create is a shortcut for the constructor.
 * Callers that already hold the three values can use newInstance and skip the providers.
 */
package saldo.receiptscanner.app.ui.splash.update.start;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.SkipMigration;

public final class StartMigrationViewModel_Factory implements Factory<StartMigrationViewModel> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SkipMigration> skipMigrationProvider;

  public StartMigrationViewModel_Factory(Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SkipMigration> skipMigrationProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.skipMigrationProvider = skipMigrationProvider;
  }

  @Override
  public StartMigrationViewModel get() {
    // Values are fetched in constructor order, one per provider per call, and nothing is cached
    // here.
    return newInstance(analyticsCoreProvider.get(), savedStateHandleProvider.get(), skipMigrationProvider.get());
  }

  public static StartMigrationViewModel_Factory create(
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SkipMigration> skipMigrationProvider) {
    return new StartMigrationViewModel_Factory(analyticsCoreProvider, savedStateHandleProvider, skipMigrationProvider);
  }

  /**
   * The parameter order must match StartMigrationViewModel's constructor, so a change there needs
   * matching changes here, in get and in create.
   */
  public static StartMigrationViewModel newInstance(AnalyticsCore analyticsCore,
      SavedStateHandle savedStateHandle, SkipMigration skipMigration) {
    return new StartMigrationViewModel(analyticsCore, savedStateHandle, skipMigration);
  }
}
