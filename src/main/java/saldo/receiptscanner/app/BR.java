/*
 * Holds one integer constant, _all, set to zero, and no other members.
 */
package saldo.receiptscanner.app;

public class BR {
  public static final int _all = 0;
}
