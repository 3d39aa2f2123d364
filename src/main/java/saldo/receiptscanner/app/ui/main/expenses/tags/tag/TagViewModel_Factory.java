/*
 * Builds TagViewModel instances for Dagger from three providers: tag deletion, tag posting and
 * analytics. Each get call resolves all three in constructor order and hands them to newInstance,
 * which calls the constructor. Beyond the providers the factory keeps no state.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags.tag;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.tags.DeleteTag;
import saldo.receiptscanner.app.domain.usecase.tags.PostTag;

public final class TagViewModel_Factory implements Factory<TagViewModel> {
  private final Provider<DeleteTag> deleteTagProvider;

  private final Provider<PostTag> postTagProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public TagViewModel_Factory(Provider<DeleteTag> deleteTagProvider,
      Provider<PostTag> postTagProvider, Provider<AnalyticsCore> analyticsCoreProvider) {
    this.deleteTagProvider = deleteTagProvider;
    this.postTagProvider = postTagProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  @Override
  public TagViewModel get() {
    // A new value is asked of each provider on every call, so whether two ViewModels share a use
    // case depends on how that provider is bound.
    return newInstance(deleteTagProvider.get(), postTagProvider.get(), analyticsCoreProvider.get());
  }

  public static TagViewModel_Factory create(Provider<DeleteTag> deleteTagProvider,
      Provider<PostTag> postTagProvider, Provider<AnalyticsCore> analyticsCoreProvider) {
    return new TagViewModel_Factory(deleteTagProvider, postTagProvider, analyticsCoreProvider);
  }

  /**
   * Builds from values that are already resolved, with no provider lookups.
   */
  public static TagViewModel newInstance(DeleteTag deleteTag, PostTag postTag,
      AnalyticsCore analyticsCore) {
    return new TagViewModel(deleteTag, postTag, analyticsCore);
  }
}
