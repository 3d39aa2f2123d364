/*
 * Declares the one method through which a SelectThemeDialog receives its injected members.
 */
package saldo.receiptscanner.app.ui.main.more.theme;

public interface SelectThemeDialog_GeneratedInjector {
  void injectSelectThemeDialog(SelectThemeDialog selectThemeDialog);
}
