/*
 * Declares the method a component calls to inject an EditCategoryFragment.
 */
package saldo.receiptscanner.app.ui.main.more.categories.edit;

public interface EditCategoryFragment_GeneratedInjector {
  void injectEditCategoryFragment(EditCategoryFragment editCategoryFragment);
}
