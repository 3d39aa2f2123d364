/*
 * Fills the analyticsCore field of a DeductionDialog: injectMembers pulls a value from the stored
 * provider on each call and passes it to the static setter, which callers can also use on their
 * own.
 */
package saldo.receiptscanner.app.ui.deduction;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeductionDialog_MembersInjector implements MembersInjector<DeductionDialog> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public DeductionDialog_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<DeductionDialog> create(
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new DeductionDialog_MembersInjector(analyticsCoreProvider);
  }

  @Override
  public void injectMembers(DeductionDialog instance) {
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectAnalyticsCore(DeductionDialog instance,
      AnalyticsCore analyticsCore) {
    // Direct assignment from this class requires analyticsCore to be non-private and visible
    // within this package.
    instance.analyticsCore = analyticsCore;
  }
}
