/*
 * Fills a MainFragment's analyticsCore and reviewManager fields from two providers. injectMembers
 * asks each provider once per call, analytics first and then the review manager, and hands each
 * value to its static setter; the setters assign package-visible fields directly and can also be
 * called separately.
 */
package saldo.receiptscanner.app.ui.main;

import com.google.android.play.core.review.ReviewManager;
import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  public MainFragment_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<ReviewManager> reviewManagerProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<ReviewManager> reviewManagerProvider) {
    return new MainFragment_MembersInjector(analyticsCoreProvider, reviewManagerProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Both lookups happen on every injection, so the providers' own scoping decides whether
    // separate fragments end up sharing the same instances.
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
    injectReviewManager(instance, reviewManagerProvider.get());
  }

  public static void injectAnalyticsCore(MainFragment instance, AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }

  public static void injectReviewManager(MainFragment instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }
}
