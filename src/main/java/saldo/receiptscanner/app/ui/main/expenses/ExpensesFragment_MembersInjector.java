/*
 * Fills three fields of an ExpensesFragment from Dagger providers: getReceiptPhotoUri, formatPrice
 * and analyticsCore. injectMembers resolves each provider and delegates to a matching static
 * setter, so callers that already hold the values can also make the same assignments one at a
 * time.
 */
package saldo.receiptscanner.app.ui.main.expenses;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice;
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri;

public final class ExpensesFragment_MembersInjector implements MembersInjector<ExpensesFragment> {
  private final Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public ExpensesFragment_MembersInjector(
      Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider,
      Provider<FormatPrice> formatPriceProvider, Provider<AnalyticsCore> analyticsCoreProvider) {
    this.getReceiptPhotoUriProvider = getReceiptPhotoUriProvider;
    this.formatPriceProvider = formatPriceProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<ExpensesFragment> create(
      Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider,
      Provider<FormatPrice> formatPriceProvider, Provider<AnalyticsCore> analyticsCoreProvider) {
    return new ExpensesFragment_MembersInjector(getReceiptPhotoUriProvider, formatPriceProvider, analyticsCoreProvider);
  }

  @Override
  public void injectMembers(ExpensesFragment instance) {
    // The fields are set in a fixed order: receipt photo, then price format, then analytics. If a
    // provider throws, the remaining fields stay unset.
    injectGetReceiptPhotoUri(instance, getReceiptPhotoUriProvider.get());
    injectFormatPrice(instance, formatPriceProvider.get());
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectGetReceiptPhotoUri(ExpensesFragment instance,
      GetReceiptPhotoUri getReceiptPhotoUri) {
    // Each static setter writes one field directly, without a null check, and overwrites any
    // earlier value.
    instance.getReceiptPhotoUri = getReceiptPhotoUri;
  }

  public static void injectFormatPrice(ExpensesFragment instance, FormatPrice formatPrice) {
    instance.formatPrice = formatPrice;
  }

  public static void injectAnalyticsCore(ExpensesFragment instance, AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }
}
