/*
 * Sets the analytics field of a ReportActionDialog. injectMembers takes one value from the stored
 * provider and passes it to the static setter, which assigns the field directly.
 */
package saldo.receiptscanner.app.ui.main.reports.report_action;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActionDialog_MembersInjector implements MembersInjector<ReportActionDialog> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public ReportActionDialog_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<ReportActionDialog> create(
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new ReportActionDialog_MembersInjector(analyticsCoreProvider);
  }

  @Override
  public void injectMembers(ReportActionDialog instance) {
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectAnalyticsCore(ReportActionDialog instance,
      AnalyticsCore analyticsCore) {
    // Assignment without a null check, so a null value is stored as given.
    instance.analyticsCore = analyticsCore;
  }
}
