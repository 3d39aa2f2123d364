/*
 * Assembles FullSync for Dagger from seven providers: the auth module, three fetch use cases for
 * categories, expenses and reports, and three push use cases for the same kinds. The constructor
 * and create() only store the providers, so nothing is resolved until get(). get() then resolves
 * all seven and hands them to newInstance(), which calls the FullSync constructor, so each get()
 * call builds a new FullSync.
 */
package saldo.receiptscanner.app.domain.usecase.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.auth.modules.AuthModule;
import saldo.receiptscanner.app.domain.usecase.sync.fetch.FetchCategories;
import saldo.receiptscanner.app.domain.usecase.sync.fetch.FetchExpenses;
import saldo.receiptscanner.app.domain.usecase.sync.fetch.FetchReports;
import saldo.receiptscanner.app.domain.usecase.sync.push.PushCategories;
import saldo.receiptscanner.app.domain.usecase.sync.push.PushExpenses;
import saldo.receiptscanner.app.domain.usecase.sync.push.PushReports;

@SuppressWarnings("unchecked")
public final class FullSync_Factory implements Factory<FullSync> {
  /**
   * Providers are kept unresolved so that none of these dependencies is requested until a FullSync
   * is actually asked for through get().
   */
  private final Provider<AuthModule> authModuleProvider;

  private final Provider<FetchCategories> fetchCategoriesProvider;

  private final Provider<FetchExpenses> fetchExpensesProvider;

  private final Provider<FetchReports> fetchReportsProvider;

  private final Provider<PushCategories> pushCategoriesProvider;

  private final Provider<PushExpenses> pushExpensesProvider;

  private final Provider<PushReports> pushReportsProvider;

  public FullSync_Factory(
      Provider<AuthModule> authModuleProvider,
      Provider<FetchCategories> fetchCategoriesProvider,
      Provider<FetchExpenses> fetchExpensesProvider,
      Provider<FetchReports> fetchReportsProvider,
      Provider<PushCategories> pushCategoriesProvider,
      Provider<PushExpenses> pushExpensesProvider,
      Provider<PushReports> pushReportsProvider) {
    this.authModuleProvider = authModuleProvider;
    this.fetchCategoriesProvider = fetchCategoriesProvider;
    this.fetchExpensesProvider = fetchExpensesProvider;
    this.fetchReportsProvider = fetchReportsProvider;
    this.pushCategoriesProvider = pushCategoriesProvider;
    this.pushExpensesProvider = pushExpensesProvider;
    this.pushReportsProvider = pushReportsProvider;
  }

  @Override
  public FullSync get() {
    // Java evaluates arguments left to right, so the auth module is resolved first and the push
    // reports use case last. If any provider throws, the later ones are not asked and no FullSync
    // is built.
    return newInstance(
        authModuleProvider.get(),
        fetchCategoriesProvider.get(),
        fetchExpensesProvider.get(),
        fetchReportsProvider.get(),
        pushCategoriesProvider.get(),
        pushExpensesProvider.get(),
        pushReportsProvider.get());
  }

  public static FullSync_Factory create(
      Provider<AuthModule> authModuleProvider,
      Provider<FetchCategories> fetchCategoriesProvider,
      Provider<FetchExpenses> fetchExpensesProvider,
      Provider<FetchReports> fetchReportsProvider,
      Provider<PushCategories> pushCategoriesProvider,
      Provider<PushExpenses> pushExpensesProvider,
      Provider<PushReports> pushReportsProvider) {
    return new FullSync_Factory(
        authModuleProvider,
        fetchCategoriesProvider,
        fetchExpensesProvider,
        fetchReportsProvider,
        pushCategoriesProvider,
        pushExpensesProvider,
        pushReportsProvider);
  }

  /**
   * Takes already-resolved dependencies and passes them in order to the FullSync constructor, the
   * same order in which get() resolves them. Callers outside Dagger can use it to build a FullSync
   * without providers.
   */
  public static FullSync newInstance(
      AuthModule authModule,
      FetchCategories fetchCategories,
      FetchExpenses fetchExpenses,
      FetchReports fetchReports,
      PushCategories pushCategories,
      PushExpenses pushExpenses,
      PushReports pushReports) {
    return new FullSync(
        authModule,
        fetchCategories,
        fetchExpenses,
        fetchReports,
        pushCategories,
        pushExpenses,
        pushReports);
  }
}
