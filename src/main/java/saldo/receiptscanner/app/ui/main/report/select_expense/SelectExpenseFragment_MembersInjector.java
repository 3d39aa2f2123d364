/*
 * Fills three fields of an already constructed SelectExpenseFragment: getReceiptPhotoUri,
 * formatPrice and analyticsCore. injectMembers takes one value from each provider and passes it to
 * a matching static setter, which assigns the field directly. The static setters can also be
 * called one at a time to set a single field.
 */
package saldo.receiptscanner.app.ui.main.report.select_expense;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice;
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri;

public final class SelectExpenseFragment_MembersInjector implements MembersInjector<SelectExpenseFragment> {
  private final Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public SelectExpenseFragment_MembersInjector(
      Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider,
      Provider<FormatPrice> formatPriceProvider, Provider<AnalyticsCore> analyticsCoreProvider) {
    this.getReceiptPhotoUriProvider = getReceiptPhotoUriProvider;
    this.formatPriceProvider = formatPriceProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<SelectExpenseFragment> create(
      Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider,
      Provider<FormatPrice> formatPriceProvider, Provider<AnalyticsCore> analyticsCoreProvider) {
    return new SelectExpenseFragment_MembersInjector(getReceiptPhotoUriProvider, formatPriceProvider, analyticsCoreProvider);
  }

  @Override
  public void injectMembers(SelectExpenseFragment instance) {
    // The fields are set in the order photo URI, price formatter, then analytics. Each provider is
    // queried again on every injectMembers call, so injecting the same fragment twice replaces all
    // three values.
    injectGetReceiptPhotoUri(instance, getReceiptPhotoUriProvider.get());
    injectFormatPrice(instance, formatPriceProvider.get());
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectGetReceiptPhotoUri(SelectExpenseFragment instance,
      GetReceiptPhotoUri getReceiptPhotoUri) {
    // This is a direct field assignment, so the fragment's field must be visible from this
    // package. Making it private would stop this line from compiling.
    instance.getReceiptPhotoUri = getReceiptPhotoUri;
  }

  public static void injectFormatPrice(SelectExpenseFragment instance, FormatPrice formatPrice) {
    instance.formatPrice = formatPrice;
  }

  public static void injectAnalyticsCore(SelectExpenseFragment instance,
      AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }
}
