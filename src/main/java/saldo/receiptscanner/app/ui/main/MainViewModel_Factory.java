/*
 * Builds MainViewModel instances for Dagger from eleven dependencies, ranging from the Android
 * Context and SavedStateHandle to account, currency, sync, expense and analytics services. The
 * constructor and create only store providers, and nothing is resolved until get runs. get asks
 * every provider once, in the same order as newInstance's parameters, and passes the results to
 * the MainViewModel constructor, so each get call yields a new view model. newInstance lets a
 * caller that already holds the dependencies build the view model without going through providers.
 */
package saldo.receiptscanner.app.ui.main;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.auth.modules.AuthModule;
import saldo.receiptscanner.app.domain.interfaces.AccountRepository;
import saldo.receiptscanner.app.domain.usecase.account.CanCreateNewExpense;
import saldo.receiptscanner.app.domain.usecase.account.CanCreateNewReport;
import saldo.receiptscanner.app.domain.usecase.account.SendUserProperties;
import saldo.receiptscanner.app.domain.usecase.converter.UpdateCurrencies;
import saldo.receiptscanner.app.domain.usecase.expenses.GetLocalExpense;
import saldo.receiptscanner.app.domain.usecase.sync.GetSyncResult;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are held rather than values, so each dependency is looked up only when a view model
   * is built; the field order follows the constructor's parameter order.
   */
  private final Provider<Context> contextProvider;

  /**
   * Fetched anew on every get, so each view model receives whatever handle this provider yields at
   * that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CanCreateNewReport> canCreateNewReportProvider;

  private final Provider<CanCreateNewExpense> canCreateNewExpenseProvider;

  private final Provider<UpdateCurrencies> updateCurrenciesProvider;

  private final Provider<SendUserProperties> sendUserPropertiesProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<AuthModule> authModuleProvider;

  private final Provider<GetSyncResult> getSyncResultProvider;

  private final Provider<GetLocalExpense> getLocalExpenseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Stores the eleven providers without calling any of them, so creating the factory triggers no
   * dependency lookups.
   */
  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CanCreateNewReport> canCreateNewReportProvider,
      Provider<CanCreateNewExpense> canCreateNewExpenseProvider,
      Provider<UpdateCurrencies> updateCurrenciesProvider,
      Provider<SendUserProperties> sendUserPropertiesProvider,
      Provider<AnalyticsCore> analyticsCoreProvider, Provider<AuthModule> authModuleProvider,
      Provider<GetSyncResult> getSyncResultProvider,
      Provider<GetLocalExpense> getLocalExpenseProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.canCreateNewReportProvider = canCreateNewReportProvider;
    this.canCreateNewExpenseProvider = canCreateNewExpenseProvider;
    this.updateCurrenciesProvider = updateCurrenciesProvider;
    this.sendUserPropertiesProvider = sendUserPropertiesProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.authModuleProvider = authModuleProvider;
    this.getSyncResultProvider = getSyncResultProvider;
    this.getLocalExpenseProvider = getLocalExpenseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Every parameter type here is distinct, so reordering this call or MainViewModel's
    // constructor fails to compile rather than passing a dependency into the wrong slot.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), canCreateNewReportProvider.get(), canCreateNewExpenseProvider.get(), updateCurrenciesProvider.get(), sendUserPropertiesProvider.get(), analyticsCoreProvider.get(), authModuleProvider.get(), getSyncResultProvider.get(), getLocalExpenseProvider.get(), accountRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on every call, unlike
   * AppViewModel_Factory.create, which hands back one shared instance.
   */
  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CanCreateNewReport> canCreateNewReportProvider,
      Provider<CanCreateNewExpense> canCreateNewExpenseProvider,
      Provider<UpdateCurrencies> updateCurrenciesProvider,
      Provider<SendUserProperties> sendUserPropertiesProvider,
      Provider<AnalyticsCore> analyticsCoreProvider, Provider<AuthModule> authModuleProvider,
      Provider<GetSyncResult> getSyncResultProvider,
      Provider<GetLocalExpense> getLocalExpenseProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new MainViewModel_Factory(contextProvider, savedStateHandleProvider, canCreateNewReportProvider, canCreateNewExpenseProvider, updateCurrenciesProvider, sendUserPropertiesProvider, analyticsCoreProvider, authModuleProvider, getSyncResultProvider, getLocalExpenseProvider, accountRepositoryProvider);
  }

  /**
   * Passes its arguments straight to MainViewModel's constructor in the same order, with no null
   * checks of its own, so whatever a caller supplies reaches the view model unchanged.
   */
  public static MainViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      CanCreateNewReport canCreateNewReport, CanCreateNewExpense canCreateNewExpense,
      UpdateCurrencies updateCurrencies, SendUserProperties sendUserProperties,
      AnalyticsCore analyticsCore, AuthModule authModule, GetSyncResult getSyncResult,
      GetLocalExpense getLocalExpense, AccountRepository accountRepository) {
    return new MainViewModel(context, savedStateHandle, canCreateNewReport, canCreateNewExpense, updateCurrencies, sendUserProperties, analyticsCore, authModule, getSyncResult, getLocalExpense, accountRepository);
  }
}
