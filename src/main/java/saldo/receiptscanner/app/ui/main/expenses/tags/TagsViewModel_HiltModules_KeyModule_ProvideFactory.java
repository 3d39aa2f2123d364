/*
 * Exposes the TagsViewModel key string as a Dagger Factory by delegating to KeyModule.provide, and
 * shares one stateless instance.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TagsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The precondition check throws if the module returns null; here the module returns a constant
    // string.
    return Preconditions.checkNotNullFromProvides(TagsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the shared instance the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final TagsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TagsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
