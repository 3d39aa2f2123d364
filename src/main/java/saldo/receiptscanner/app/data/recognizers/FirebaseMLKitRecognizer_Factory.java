/*
 * Builds FirebaseMLKitRecognizer objects for Dagger from three providers: a Context, a GetCurrency
 * and an ExtractDateFromString. The public constructor and create only store the providers, so
 * nothing is resolved until get runs. get then resolves all three and passes them to newInstance,
 * which calls the constructor in that same argument order.
 */
package saldo.receiptscanner.app.data.recognizers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.GetCurrency;
import saldo.receiptscanner.app.domain.usecase.convert.ExtractDateFromString;

public final class FirebaseMLKitRecognizer_Factory implements Factory<FirebaseMLKitRecognizer> {
  private final Provider<Context> ctxProvider;

  private final Provider<GetCurrency> getCurrencyProvider;

  private final Provider<ExtractDateFromString> extractDateFromStringProvider;

  public FirebaseMLKitRecognizer_Factory(Provider<Context> ctxProvider,
      Provider<GetCurrency> getCurrencyProvider,
      Provider<ExtractDateFromString> extractDateFromStringProvider) {
    this.ctxProvider = ctxProvider;
    this.getCurrencyProvider = getCurrencyProvider;
    this.extractDateFromStringProvider = extractDateFromStringProvider;
  }

  @Override
  public FirebaseMLKitRecognizer get() {
    // The three providers are queried left to right in constructor order on every call, and none
    // of the results is kept in this object.
    return newInstance(ctxProvider.get(), getCurrencyProvider.get(), extractDateFromStringProvider.get());
  }

  public static FirebaseMLKitRecognizer_Factory create(Provider<Context> ctxProvider,
      Provider<GetCurrency> getCurrencyProvider,
      Provider<ExtractDateFromString> extractDateFromStringProvider) {
    return new FirebaseMLKitRecognizer_Factory(ctxProvider, getCurrencyProvider, extractDateFromStringProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies; it calls the constructor
   * without going through any provider.
   */
  public static FirebaseMLKitRecognizer newInstance(Context ctx, GetCurrency getCurrency,
      ExtractDateFromString extractDateFromString) {
    return new FirebaseMLKitRecognizer(ctx, getCurrency, extractDateFromString);
  }
}
