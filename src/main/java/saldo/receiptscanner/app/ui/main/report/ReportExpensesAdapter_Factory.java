/*
 * Creates ReportExpensesAdapter from a Context, a FormatPrice and a GetReceiptPhotoUri. It is the
 * kind of provider ReportDetailsFragment_MembersInjector reads its adapter from, and create stores
 * the three providers without resolving any of them.
 */
package saldo.receiptscanner.app.ui.main.report;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice;
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri;

public final class ReportExpensesAdapter_Factory implements Factory<ReportExpensesAdapter> {
  /**
   * Unqualified Context, so the graph's plain Context binding decides which one the adapter holds.
   */
  private final Provider<Context> ctxProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  private final Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider;

  public ReportExpensesAdapter_Factory(Provider<Context> ctxProvider,
      Provider<FormatPrice> formatPriceProvider,
      Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider) {
    this.ctxProvider = ctxProvider;
    this.formatPriceProvider = formatPriceProvider;
    this.getReceiptPhotoUriProvider = getReceiptPhotoUriProvider;
  }

  /**
   * Always constructs a fresh adapter, so unless the binding wraps this factory in a scope, each
   * injected fragment gets its own adapter.
   */
  @Override
  public ReportExpensesAdapter get() {
    return newInstance(ctxProvider.get(), formatPriceProvider.get(), getReceiptPhotoUriProvider.get());
  }

  public static ReportExpensesAdapter_Factory create(Provider<Context> ctxProvider,
      Provider<FormatPrice> formatPriceProvider,
      Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider) {
    return new ReportExpensesAdapter_Factory(ctxProvider, formatPriceProvider, getReceiptPhotoUriProvider);
  }

  /**
   * Lets callers that already hold the three values build an adapter directly, with no providers
   * and no null checks.
   */
  public static ReportExpensesAdapter newInstance(Context ctx, FormatPrice formatPrice,
      GetReceiptPhotoUri getReceiptPhotoUri) {
    return new ReportExpensesAdapter(ctx, formatPrice, getReceiptPhotoUri);
  }
}
