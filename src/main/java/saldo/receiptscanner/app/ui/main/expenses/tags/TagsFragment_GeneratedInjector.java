/*
 * Declares the one injection hook through which a TagsFragment gets its dependencies.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags;

public interface TagsFragment_GeneratedInjector {
  void injectTagsFragment(TagsFragment tagsFragment);
}
