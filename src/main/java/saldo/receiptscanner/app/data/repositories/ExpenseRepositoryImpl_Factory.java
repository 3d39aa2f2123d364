/*
 * Supplies ExpenseRepositoryImpl instances to Dagger. On each get, an ExpensesDao is fetched from
 * the stored provider and handed to newInstance, the single constructor call site.
 */
package saldo.receiptscanner.app.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.data.db.dao.ExpensesDao;

public final class ExpenseRepositoryImpl_Factory implements Factory<ExpenseRepositoryImpl> {
  private final Provider<ExpensesDao> expensesDaoProvider;

  public ExpenseRepositoryImpl_Factory(Provider<ExpensesDao> expensesDaoProvider) {
    this.expensesDaoProvider = expensesDaoProvider;
  }

  @Override
  public ExpenseRepositoryImpl get() {
    // Every call returns a fresh repository, and the provider is asked again each time.
    return newInstance(expensesDaoProvider.get());
  }

  public static ExpenseRepositoryImpl_Factory create(Provider<ExpensesDao> expensesDaoProvider) {
    return new ExpenseRepositoryImpl_Factory(expensesDaoProvider);
  }

  /**
   * Lets callers with an ExpensesDao already in hand skip the Provider wrapper.
   */
  public static ExpenseRepositoryImpl newInstance(ExpensesDao expensesDao) {
    return new ExpenseRepositoryImpl(expensesDao);
  }
}
