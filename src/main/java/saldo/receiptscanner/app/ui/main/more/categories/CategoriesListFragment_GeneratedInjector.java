/*
 * Declares the method a component calls to inject a CategoriesListFragment.
 */
package saldo.receiptscanner.app.ui.main.more.categories;

public interface CategoriesListFragment_GeneratedInjector {
  void injectCategoriesListFragment(CategoriesListFragment categoriesListFragment);
}
