/*
 * Declares the one injection hook through which a TagDialog gets its dependencies.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags.tag;

public interface TagDialog_GeneratedInjector {
  void injectTagDialog(TagDialog tagDialog);
}
