/*
 * Declares the method through which an ItemFragment receives its injected fields.
 */
package saldo.receiptscanner.app.ui.main.expenses.items.item;

public interface ItemFragment_GeneratedInjector {
  void injectItemFragment(ItemFragment itemFragment);
}
