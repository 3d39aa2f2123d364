/*
 * Fills the three dependency fields of a ReportsFragment from providers that are stored when the
 * injector is built. injectMembers draws one value from each provider and passes it to a static
 * setter, which writes the fragment's field directly. The fields must therefore be reachable from
 * this package. The static setters can also be called on their own with a value already in hand,
 * without going through any provider.
 */
package saldo.receiptscanner.app.ui.main.reports;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice;
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri;

public final class ReportsFragment_MembersInjector implements MembersInjector<ReportsFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so whether two fragments share an
   * instance depends on the provider behind it.
   */
  private final Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public ReportsFragment_MembersInjector(
      Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider,
      Provider<FormatPrice> formatPriceProvider, Provider<AnalyticsCore> analyticsCoreProvider) {
    this.getReceiptPhotoUriProvider = getReceiptPhotoUriProvider;
    this.formatPriceProvider = formatPriceProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<ReportsFragment> create(
      Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider,
      Provider<FormatPrice> formatPriceProvider, Provider<AnalyticsCore> analyticsCoreProvider) {
    return new ReportsFragment_MembersInjector(getReceiptPhotoUriProvider, formatPriceProvider, analyticsCoreProvider);
  }

  @Override
  public void injectMembers(ReportsFragment instance) {
    // Fields are set in the order photo URI, price formatter, analytics. If a provider throws, the
    // fields after it stay unset.
    injectGetReceiptPhotoUri(instance, getReceiptPhotoUriProvider.get());
    injectFormatPrice(instance, formatPriceProvider.get());
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectGetReceiptPhotoUri(ReportsFragment instance,
      GetReceiptPhotoUri getReceiptPhotoUri) {
    // Plain assignment with no null check, so a null argument leaves the field null.
    instance.getReceiptPhotoUri = getReceiptPhotoUri;
  }

  public static void injectFormatPrice(ReportsFragment instance, FormatPrice formatPrice) {
    instance.formatPrice = formatPrice;
  }

  public static void injectAnalyticsCore(ReportsFragment instance, AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }
}
