/*
 * Creates MonthlyPricePaywallViewModel instances for Dagger from twelve providers: a Context, a
 * SavedStateHandle, analytics, purchase and auth modules, and use cases for remote config values,
 * local data deletion, subscription deduction status and expenses. The constructor only stores the
 * providers; get resolves all twelve and passes them to newInstance, which calls the view model
 * constructor. The argument order in get, create, newInstance and the constructor call must stay
 * aligned with MonthlyPricePaywallViewModel's constructor, since adding or moving a dependency
 * means changing all four lists.
 */
package saldo.receiptscanner.app.ui.paywall;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.auth.modules.AuthModule;
import saldo.auth.modules.PurchaseModule;
import saldo.receiptscanner.app.domain.usecase.account.DeleteAllLocalData;
import saldo.receiptscanner.app.domain.usecase.account.GetSubsDeductionStatus;
import saldo.receiptscanner.app.domain.usecase.account.UpdateSubsDeductionStatus;
import saldo.receiptscanner.app.domain.usecase.expenses.CreateNewExpense;
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense;
import saldo.receiptscanner.app.domain.usecase.remote_config.GetFreeTrialMonthlySku;
import saldo.receiptscanner.app.domain.usecase.remote_config.GetOnboardingVersion;

public final class MonthlyPricePaywallViewModel_Factory implements Factory<MonthlyPricePaywallViewModel> {
  /**
   * Supplies the Context passed as the view model's first argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * SavedStateHandle is passed second.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<PurchaseModule> purchaseModuleProvider;

  /**
   * Provides the GetFreeTrialMonthlySku use case, passed as the fifth argument.
   */
  private final Provider<GetFreeTrialMonthlySku> getFreeTrialMonthlySkuProvider;

  private final Provider<AuthModule> authModuleProvider;

  private final Provider<DeleteAllLocalData> deleteAllLocalDataProvider;

  private final Provider<GetSubsDeductionStatus> getSubsDeductionStatusProvider;

  /**
   * Holds the UpdateSubsDeductionStatus provider; its value goes to the constructor parameter
   * named setSubsDeductionStatus, ninth in order.
   */
  private final Provider<UpdateSubsDeductionStatus> setSubsDeductionStatusProvider;

  private final Provider<CreateNewExpense> createNewExpenseProvider;

  private final Provider<SaveLocalExpense> saveLocalExpenseProvider;

  /**
   * Provides GetOnboardingVersion, the last of the twelve arguments.
   */
  private final Provider<GetOnboardingVersion> getOnboardingVersionProvider;

  /**
   * Only stores the providers; no dependency is requested here.
   */
  public MonthlyPricePaywallViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<PurchaseModule> purchaseModuleProvider,
      Provider<GetFreeTrialMonthlySku> getFreeTrialMonthlySkuProvider,
      Provider<AuthModule> authModuleProvider, Provider<DeleteAllLocalData> deleteAllLocalDataProvider,
      Provider<GetSubsDeductionStatus> getSubsDeductionStatusProvider,
      Provider<UpdateSubsDeductionStatus> setSubsDeductionStatusProvider,
      Provider<CreateNewExpense> createNewExpenseProvider,
      Provider<SaveLocalExpense> saveLocalExpenseProvider,
      Provider<GetOnboardingVersion> getOnboardingVersionProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.purchaseModuleProvider = purchaseModuleProvider;
    this.getFreeTrialMonthlySkuProvider = getFreeTrialMonthlySkuProvider;
    this.authModuleProvider = authModuleProvider;
    this.deleteAllLocalDataProvider = deleteAllLocalDataProvider;
    this.getSubsDeductionStatusProvider = getSubsDeductionStatusProvider;
    this.setSubsDeductionStatusProvider = setSubsDeductionStatusProvider;
    this.createNewExpenseProvider = createNewExpenseProvider;
    this.saveLocalExpenseProvider = saveLocalExpenseProvider;
    this.getOnboardingVersionProvider = getOnboardingVersionProvider;
  }

  @Override
  public MonthlyPricePaywallViewModel get() {
    // Resolves every provider on each call, so each get builds a new view model with freshly
    // requested dependencies, in the same order as newInstance's parameters.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), analyticsCoreProvider.get(), purchaseModuleProvider.get(), getFreeTrialMonthlySkuProvider.get(), authModuleProvider.get(), deleteAllLocalDataProvider.get(), getSubsDeductionStatusProvider.get(), setSubsDeductionStatusProvider.get(), createNewExpenseProvider.get(), saveLocalExpenseProvider.get(), getOnboardingVersionProvider.get());
  }

  /**
   * Same result as calling the constructor with the twelve providers in the same order.
   */
  public static MonthlyPricePaywallViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<PurchaseModule> purchaseModuleProvider,
      Provider<GetFreeTrialMonthlySku> getFreeTrialMonthlySkuProvider,
      Provider<AuthModule> authModuleProvider, Provider<DeleteAllLocalData> deleteAllLocalDataProvider,
      Provider<GetSubsDeductionStatus> getSubsDeductionStatusProvider,
      Provider<UpdateSubsDeductionStatus> setSubsDeductionStatusProvider,
      Provider<CreateNewExpense> createNewExpenseProvider,
      Provider<SaveLocalExpense> saveLocalExpenseProvider,
      Provider<GetOnboardingVersion> getOnboardingVersionProvider) {
    return new MonthlyPricePaywallViewModel_Factory(contextProvider, savedStateHandleProvider, analyticsCoreProvider, purchaseModuleProvider, getFreeTrialMonthlySkuProvider, authModuleProvider, deleteAllLocalDataProvider, getSubsDeductionStatusProvider, setSubsDeductionStatusProvider, createNewExpenseProvider, saveLocalExpenseProvider, getOnboardingVersionProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all twelve dependencies.
   */
  public static MonthlyPricePaywallViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, AnalyticsCore analyticsCore,
      PurchaseModule purchaseModule, GetFreeTrialMonthlySku getFreeTrialMonthlySku,
      AuthModule authModule, DeleteAllLocalData deleteAllLocalData,
      GetSubsDeductionStatus getSubsDeductionStatus,
      UpdateSubsDeductionStatus setSubsDeductionStatus, CreateNewExpense createNewExpense,
      SaveLocalExpense saveLocalExpense, GetOnboardingVersion getOnboardingVersion) {
    // Arguments are forwarded in parameter order; the two status use cases sit side by side as
    // seventh-after-context entries eight and nine, so keep them in that order when editing.
    return new MonthlyPricePaywallViewModel(context, savedStateHandle, analyticsCore, purchaseModule, getFreeTrialMonthlySku, authModule, deleteAllLocalData, getSubsDeductionStatus, setSubsDeductionStatus, createNewExpense, saveLocalExpense, getOnboardingVersion);
  }
}
