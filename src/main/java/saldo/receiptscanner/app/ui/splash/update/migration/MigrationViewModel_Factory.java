/*
 * Builds MigrationViewModel instances from eight providers: a Context, AnalyticsCore, a
 * SavedStateHandle, and the RunMigration, GetSyncResult, NeedMigration, FinishMigration and
 * SkipMigration use cases. The constructor or create only stores the providers. Each get() pulls
 * one value from every provider and hands all eight to newInstance, which passes them to the view
 * model constructor. The argument order is the same in the constructor, create, get and
 * newInstance, and it must track the view model constructor whenever a dependency is added or
 * removed.
 */
package saldo.receiptscanner.app.ui.splash.update.migration;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.FinishMigration;
import saldo.receiptscanner.app.domain.usecase.account.NeedMigration;
import saldo.receiptscanner.app.domain.usecase.account.SkipMigration;
import saldo.receiptscanner.app.domain.usecase.migration.RunMigration;
import saldo.receiptscanner.app.domain.usecase.sync.GetSyncResult;

public final class MigrationViewModel_Factory implements Factory<MigrationViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RunMigration> runMigrationProvider;

  private final Provider<GetSyncResult> getSyncResultProvider;

  private final Provider<NeedMigration> needMigrationProvider;

  private final Provider<FinishMigration> finishMigrationProvider;

  private final Provider<SkipMigration> skipMigrationProvider;

  public MigrationViewModel_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RunMigration> runMigrationProvider,
      Provider<GetSyncResult> getSyncResultProvider,
      Provider<NeedMigration> needMigrationProvider,
      Provider<FinishMigration> finishMigrationProvider,
      Provider<SkipMigration> skipMigrationProvider) {
    // The fields hold providers rather than values, so nothing is resolved until get() runs.
    this.contextProvider = contextProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.runMigrationProvider = runMigrationProvider;
    this.getSyncResultProvider = getSyncResultProvider;
    this.needMigrationProvider = needMigrationProvider;
    this.finishMigrationProvider = finishMigrationProvider;
    this.skipMigrationProvider = skipMigrationProvider;
  }

  @Override
  public MigrationViewModel get() {
    // Every call asks all eight providers in the listed order and builds a new view model. Java
    // evaluates the arguments left to right, so if one provider throws, the providers after it are
    // never asked and no view model is created.
    return newInstance(contextProvider.get(), analyticsCoreProvider.get(), savedStateHandleProvider.get(), runMigrationProvider.get(), getSyncResultProvider.get(), needMigrationProvider.get(), finishMigrationProvider.get(), skipMigrationProvider.get());
  }

  /**
   * This takes the same eight providers in the same order as the constructor. It adds no caching
   * and returns a new factory on each call.
   */
  public static MigrationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RunMigration> runMigrationProvider,
      Provider<GetSyncResult> getSyncResultProvider,
      Provider<NeedMigration> needMigrationProvider,
      Provider<FinishMigration> finishMigrationProvider,
      Provider<SkipMigration> skipMigrationProvider) {
    return new MigrationViewModel_Factory(contextProvider, analyticsCoreProvider, savedStateHandleProvider, runMigrationProvider, getSyncResultProvider, needMigrationProvider, finishMigrationProvider, skipMigrationProvider);
  }

  /**
   * This is the entry point for callers that already hold all eight dependencies. Each parameter
   * maps one to one, in position, onto the MigrationViewModel constructor.
   */
  public static MigrationViewModel newInstance(Context context, AnalyticsCore analyticsCore,
      SavedStateHandle savedStateHandle, RunMigration runMigration, GetSyncResult getSyncResult,
      NeedMigration needMigration, FinishMigration finishMigration, SkipMigration skipMigration) {
    return new MigrationViewModel(context, analyticsCore, savedStateHandle, runMigration, getSyncResult, needMigration, finishMigration, skipMigration);
  }
}
