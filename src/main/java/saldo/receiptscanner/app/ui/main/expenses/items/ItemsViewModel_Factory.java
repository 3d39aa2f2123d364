/*
 * Builds ItemsViewModel instances for Dagger from providers of GetCurrency, SaveLocalExpense and
 * Context. get() takes one value from each provider and passes them to newInstance, so every get()
 * call constructs a separate view model. create only wraps the constructor.
 */
package saldo.receiptscanner.app.ui.main.expenses.items;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.GetCurrency;
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense;

public final class ItemsViewModel_Factory implements Factory<ItemsViewModel> {
  private final Provider<GetCurrency> getCurrencyProvider;

  private final Provider<SaveLocalExpense> saveLocalExpenseProvider;

  private final Provider<Context> contextProvider;

  public ItemsViewModel_Factory(Provider<GetCurrency> getCurrencyProvider,
      Provider<SaveLocalExpense> saveLocalExpenseProvider, Provider<Context> contextProvider) {
    this.getCurrencyProvider = getCurrencyProvider;
    this.saveLocalExpenseProvider = saveLocalExpenseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemsViewModel get() {
    // The order must follow the view model constructor. Context comes last here, unlike
    // ExpenseActionViewModel_Factory, where it comes first.
    return newInstance(getCurrencyProvider.get(), saveLocalExpenseProvider.get(), contextProvider.get());
  }

  public static ItemsViewModel_Factory create(Provider<GetCurrency> getCurrencyProvider,
      Provider<SaveLocalExpense> saveLocalExpenseProvider, Provider<Context> contextProvider) {
    return new ItemsViewModel_Factory(getCurrencyProvider, saveLocalExpenseProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip the providers.
   */
  public static ItemsViewModel newInstance(GetCurrency getCurrency,
      SaveLocalExpense saveLocalExpense, Context context) {
    return new ItemsViewModel(getCurrency, saveLocalExpense, context);
  }
}
