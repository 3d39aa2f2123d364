/*
 * Sets the analyticsCore field of a SelectCategoryFragment from a Dagger Provider. injectMembers
 * asks the stored provider for a value each time it runs and passes it to the static
 * injectAnalyticsCore, which callers that already hold an AnalyticsCore can also use directly.
 */
package saldo.receiptscanner.app.ui.main.expense.select_category;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCategoryFragment_MembersInjector implements MembersInjector<SelectCategoryFragment> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public SelectCategoryFragment_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<SelectCategoryFragment> create(
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new SelectCategoryFragment_MembersInjector(analyticsCoreProvider);
  }

  @Override
  public void injectMembers(SelectCategoryFragment instance) {
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectAnalyticsCore(SelectCategoryFragment instance,
      AnalyticsCore analyticsCore) {
    // This is a plain field write with no null check, and it replaces any value already set.
    instance.analyticsCore = analyticsCore;
  }
}
