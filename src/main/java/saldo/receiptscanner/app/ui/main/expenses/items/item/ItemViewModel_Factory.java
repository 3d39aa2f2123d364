/*
 * Builds ItemViewModel instances for Dagger from providers of Context and SaveLocalExpense. get()
 * takes one value from each provider and passes them to newInstance, so every call constructs a
 * separate view model. create is a static shortcut to the constructor.
 */
package saldo.receiptscanner.app.ui.main.expenses.items.item;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense;

public final class ItemViewModel_Factory implements Factory<ItemViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SaveLocalExpense> saveLocalExpenseProvider;

  public ItemViewModel_Factory(Provider<Context> contextProvider,
      Provider<SaveLocalExpense> saveLocalExpenseProvider) {
    this.contextProvider = contextProvider;
    this.saveLocalExpenseProvider = saveLocalExpenseProvider;
  }

  @Override
  public ItemViewModel get() {
    // Context comes first, matching the view model constructor's parameter order.
    return newInstance(contextProvider.get(), saveLocalExpenseProvider.get());
  }

  public static ItemViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SaveLocalExpense> saveLocalExpenseProvider) {
    return new ItemViewModel_Factory(contextProvider, saveLocalExpenseProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without providers.
   */
  public static ItemViewModel newInstance(Context context, SaveLocalExpense saveLocalExpense) {
    return new ItemViewModel(context, saveLocalExpense);
  }
}
