/*
 * Supplies the ItemViewModel key string as a Dagger Factory by delegating to KeyModule.provide.
 * One stateless instance is shared by all callers.
 */
package saldo.receiptscanner.app.ui.main.expenses.items.item;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first use, so the single instance is created lazily without
    // explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ItemViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
