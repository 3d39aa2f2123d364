/*
 * Produces PushExpenses use cases for Dagger from an ExpenseRepository provider and a CloudService
 * provider. Both are resolved inside get(), which constructs a new PushExpenses on every call.
 */
package saldo.receiptscanner.app.domain.usecase.sync.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.data.network.api.CloudService;
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository;

@SuppressWarnings("unchecked")
public final class PushExpenses_Factory implements Factory<PushExpenses> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<CloudService> cloudServiceProvider;

  public PushExpenses_Factory(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<CloudService> cloudServiceProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.cloudServiceProvider = cloudServiceProvider;
  }

  @Override
  public PushExpenses get() {
    // The repository comes first and the cloud service second, the reverse of FetchExpenses, which
    // takes the cloud service first.
    return newInstance(expenseRepositoryProvider.get(), cloudServiceProvider.get());
  }

  public static PushExpenses_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<CloudService> cloudServiceProvider) {
    return new PushExpenses_Factory(expenseRepositoryProvider, cloudServiceProvider);
  }

  /**
   * Direct constructor path for callers that already hold both dependencies, bypassing the
   * providers and their resolution order.
   */
  public static PushExpenses newInstance(
      ExpenseRepository expenseRepository, CloudService cloudService) {
    return new PushExpenses(expenseRepository, cloudService);
  }
}
