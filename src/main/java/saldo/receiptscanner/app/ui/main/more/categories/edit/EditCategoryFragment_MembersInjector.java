/*
 * Fills the analyticsCore field of an EditCategoryFragment. injectMembers asks the stored Provider
 * for a value on each call, while the static injectAnalyticsCore writes a value the caller already
 * holds, without a Provider.
 */
package saldo.receiptscanner.app.ui.main.more.categories.edit;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCategoryFragment_MembersInjector implements MembersInjector<EditCategoryFragment> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public EditCategoryFragment_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<EditCategoryFragment> create(
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new EditCategoryFragment_MembersInjector(analyticsCoreProvider);
  }

  @Override
  public void injectMembers(EditCategoryFragment instance) {
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectAnalyticsCore(EditCategoryFragment instance,
      AnalyticsCore analyticsCore) {
    // The field is written directly, so it must not be private and must be reachable from this
    // package.
    instance.analyticsCore = analyticsCore;
  }
}
