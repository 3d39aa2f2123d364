/*
 * Supplies CategoriesRepositoryImpl instances to Dagger. get pulls a CategoriesDao from the stored
 * provider on each call and hands it to newInstance, which calls the constructor.
 */
package saldo.receiptscanner.app.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.data.db.dao.CategoriesDao;

public final class CategoriesRepositoryImpl_Factory implements Factory<CategoriesRepositoryImpl> {
  private final Provider<CategoriesDao> categoriesDaoProvider;

  public CategoriesRepositoryImpl_Factory(Provider<CategoriesDao> categoriesDaoProvider) {
    this.categoriesDaoProvider = categoriesDaoProvider;
  }

  @Override
  public CategoriesRepositoryImpl get() {
    // A new repository is built on every call, and the DAO is fetched again each time.
    return newInstance(categoriesDaoProvider.get());
  }

  public static CategoriesRepositoryImpl_Factory create(
      Provider<CategoriesDao> categoriesDaoProvider) {
    return new CategoriesRepositoryImpl_Factory(categoriesDaoProvider);
  }

  /**
   * Direct construction path for callers that already have a DAO.
   */
  public static CategoriesRepositoryImpl newInstance(CategoriesDao categoriesDao) {
    return new CategoriesRepositoryImpl(categoriesDao);
  }
}
