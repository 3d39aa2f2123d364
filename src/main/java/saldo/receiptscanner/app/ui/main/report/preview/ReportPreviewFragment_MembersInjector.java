/*
 * Fills the analyticsCore field of an already constructed ReportPreviewFragment. injectMembers
 * takes an AnalyticsCore from the provider and hands it to the static injectAnalyticsCore, which
 * assigns the field directly.
 */
package saldo.receiptscanner.app.ui.main.report.preview;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPreviewFragment_MembersInjector implements MembersInjector<ReportPreviewFragment> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public ReportPreviewFragment_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<ReportPreviewFragment> create(
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new ReportPreviewFragment_MembersInjector(analyticsCoreProvider);
  }

  @Override
  public void injectMembers(ReportPreviewFragment instance) {
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectAnalyticsCore(ReportPreviewFragment instance,
      AnalyticsCore analyticsCore) {
    // The field is assigned directly, so it must be visible from this package, and each injection
    // overwrites any earlier value.
    instance.analyticsCore = analyticsCore;
  }
}
