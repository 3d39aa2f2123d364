/*
 * Builds TagsViewModel instances for Dagger. It holds providers for the tags lookup and the
 * analytics dependency, and each get call takes a value from both providers and passes them to the
 * constructor through newInstance.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.tags.GetTags;

public final class TagsViewModel_Factory implements Factory<TagsViewModel> {
  private final Provider<GetTags> getTagsProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public TagsViewModel_Factory(Provider<GetTags> getTagsProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    this.getTagsProvider = getTagsProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  @Override
  public TagsViewModel get() {
    // Providers are read in constructor-argument order, so the tags use case is resolved before
    // the analytics object and both are resolved again on every call.
    return newInstance(getTagsProvider.get(), analyticsCoreProvider.get());
  }

  public static TagsViewModel_Factory create(Provider<GetTags> getTagsProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new TagsViewModel_Factory(getTagsProvider, analyticsCoreProvider);
  }

  public static TagsViewModel newInstance(GetTags getTags, AnalyticsCore analyticsCore) {
    return new TagsViewModel(getTags, analyticsCore);
  }
}
