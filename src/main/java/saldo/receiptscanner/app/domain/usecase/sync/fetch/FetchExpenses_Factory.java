/*
 * Produces FetchExpenses use cases for Dagger by resolving a CloudService and an ExpenseRepository
 * from their providers inside get(). Each call builds a new FetchExpenses.
 */
package saldo.receiptscanner.app.domain.usecase.sync.fetch;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.data.network.api.CloudService;
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository;

@SuppressWarnings("unchecked")
public final class FetchExpenses_Factory implements Factory<FetchExpenses> {
  private final Provider<CloudService> cloudServiceProvider;

  /**
   * Supplies the ExpenseRepository that becomes the second FetchExpenses constructor argument.
   */
  private final Provider<ExpenseRepository> saveExpenseProvider;

  public FetchExpenses_Factory(
      Provider<CloudService> cloudServiceProvider,
      Provider<ExpenseRepository> saveExpenseProvider) {
    this.cloudServiceProvider = cloudServiceProvider;
    this.saveExpenseProvider = saveExpenseProvider;
  }

  @Override
  public FetchExpenses get() {
    return newInstance(cloudServiceProvider.get(), saveExpenseProvider.get());
  }

  public static FetchExpenses_Factory create(
      Provider<CloudService> cloudServiceProvider,
      Provider<ExpenseRepository> saveExpenseProvider) {
    return new FetchExpenses_Factory(cloudServiceProvider, saveExpenseProvider);
  }

  /**
   * Unlike FetchCategories, the cloud service comes first here. Callers must keep this order
   * because the arguments go straight to the FetchExpenses constructor.
   */
  public static FetchExpenses newInstance(
      CloudService cloudService, ExpenseRepository saveExpense) {
    return new FetchExpenses(cloudService, saveExpense);
  }
}
