/*
 * Declares the method through which an ItemsFragment receives its injected fields.
 */
package saldo.receiptscanner.app.ui.main.expenses.items;

public interface ItemsFragment_GeneratedInjector {
  void injectItemsFragment(ItemsFragment itemsFragment);
}
