/*
 * Fills ReportDetailsFragment's injected fields after the fragment already exists, taking the
 * expenses adapter and the analytics object from two providers. injectMembers reads each provider
 * once and hands each value to a static setter. The setters can also be called on their own with
 * values already in hand.
 */
package saldo.receiptscanner.app.ui.main.report;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDetailsFragment_MembersInjector implements MembersInjector<ReportDetailsFragment> {
  private final Provider<ReportExpensesAdapter> reportExpensesAdapterProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public ReportDetailsFragment_MembersInjector(
      Provider<ReportExpensesAdapter> reportExpensesAdapterProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    this.reportExpensesAdapterProvider = reportExpensesAdapterProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<ReportDetailsFragment> create(
      Provider<ReportExpensesAdapter> reportExpensesAdapterProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new ReportDetailsFragment_MembersInjector(reportExpensesAdapterProvider, analyticsCoreProvider);
  }

  /**
   * The adapter is set before the analytics object. Each call reads both providers again, so
   * injecting the same fragment twice can replace the earlier values.
   */
  @Override
  public void injectMembers(ReportDetailsFragment instance) {
    injectReportExpensesAdapter(instance, reportExpensesAdapterProvider.get());
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  /**
   * Assigns the field directly rather than through a method, so that field must stay visible from
   * this package.
   */
  public static void injectReportExpensesAdapter(ReportDetailsFragment instance,
      ReportExpensesAdapter reportExpensesAdapter) {
    instance.reportExpensesAdapter = reportExpensesAdapter;
  }

  /**
   * Like the adapter setter, this overwrites whatever value the field held before and accepts null
   * without complaint.
   */
  public static void injectAnalyticsCore(ReportDetailsFragment instance,
      AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }
}
