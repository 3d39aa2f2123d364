/*
 * Fills the AnalyticsCore field of an ExpenseActionDialog that already exists. injectMembers asks
 * the stored provider for a value and passes it to injectAnalyticsCore, which assigns the field
 * directly.
 */
package saldo.receiptscanner.app.ui.main.expenses.expense_action;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpenseActionDialog_MembersInjector implements MembersInjector<ExpenseActionDialog> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public ExpenseActionDialog_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<ExpenseActionDialog> create(
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new ExpenseActionDialog_MembersInjector(analyticsCoreProvider);
  }

  @Override
  public void injectMembers(ExpenseActionDialog instance) {
    // The provider is asked again on every call, so repeated injection takes whatever it returns
    // at that moment.
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  /**
   * Being static, this can set the field without a provider; the dialog's field must be reachable
   * from this package.
   */
  public static void injectAnalyticsCore(ExpenseActionDialog instance,
      AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }
}
