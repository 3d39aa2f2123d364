/*
 * Declares the one injection hook through which a MoreFragment gets its dependencies.
 */
package saldo.receiptscanner.app.ui.main.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
