/*
 * Supplies the ItemsViewModel key string as a Dagger Factory by delegating to KeyModule.provide.
 * One stateless instance is shared by all callers.
 */
package saldo.receiptscanner.app.ui.main.expenses.items;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ItemsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first use, so the single instance is created lazily without
    // explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ItemsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItemsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
