/*
 * Supplies TagsApi instances from two dependencies that are handled differently. The
 * AccountingEntitiesModule is fetched eagerly when get runs, while the TagsController is passed as
 * a Lazy that asks its provider only on first use. create mirrors this class's constructor, and
 * newInstance mirrors the TagsApi constructor.
 */
package saldo.receiptscanner.app.data.network.api.tags;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.auth.modules.AccountingEntitiesModule;

public final class TagsApi_Factory implements Factory<TagsApi> {
  private final Provider<AccountingEntitiesModule> accountingEntitiesModuleProvider;

  private final Provider<TagsController> tagsControllerProvider;

  public TagsApi_Factory(Provider<AccountingEntitiesModule> accountingEntitiesModuleProvider,
      Provider<TagsController> tagsControllerProvider) {
    this.accountingEntitiesModuleProvider = accountingEntitiesModuleProvider;
    this.tagsControllerProvider = tagsControllerProvider;
  }

  @Override
  public TagsApi get() {
    // If the module provider throws, no TagsApi is built. A failure in the controller provider
    // shows up only later, at the first Lazy.get.
    return newInstance(accountingEntitiesModuleProvider.get(), DoubleCheck.lazy(tagsControllerProvider));
  }

  public static TagsApi_Factory create(
      Provider<AccountingEntitiesModule> accountingEntitiesModuleProvider,
      Provider<TagsController> tagsControllerProvider) {
    return new TagsApi_Factory(accountingEntitiesModuleProvider, tagsControllerProvider);
  }

  public static TagsApi newInstance(AccountingEntitiesModule accountingEntitiesModule,
      Lazy<TagsController> tagsController) {
    return new TagsApi(accountingEntitiesModule, tagsController);
  }
}
