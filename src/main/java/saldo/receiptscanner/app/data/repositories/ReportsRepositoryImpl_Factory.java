/*
 * Supplies ReportsRepositoryImpl instances to Dagger. Each get call fetches a ReportsDao from the
 * stored provider and passes it to newInstance, the only place the constructor runs.
 */
package saldo.receiptscanner.app.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.data.db.dao.ReportsDao;

public final class ReportsRepositoryImpl_Factory implements Factory<ReportsRepositoryImpl> {
  private final Provider<ReportsDao> reportsDaoProvider;

  public ReportsRepositoryImpl_Factory(Provider<ReportsDao> reportsDaoProvider) {
    this.reportsDaoProvider = reportsDaoProvider;
  }

  @Override
  public ReportsRepositoryImpl get() {
    // A fresh repository is made on every call, with the DAO requested anew.
    return newInstance(reportsDaoProvider.get());
  }

  public static ReportsRepositoryImpl_Factory create(Provider<ReportsDao> reportsDaoProvider) {
    return new ReportsRepositoryImpl_Factory(reportsDaoProvider);
  }

  /**
   * Static path for callers that already hold a ReportsDao.
   */
  public static ReportsRepositoryImpl newInstance(ReportsDao reportsDao) {
    return new ReportsRepositoryImpl(reportsDao);
  }
}
