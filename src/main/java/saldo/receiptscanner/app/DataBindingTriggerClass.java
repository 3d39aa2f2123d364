/*
 * Declares an empty public class with no fields or methods.
 */
package saldo.receiptscanner.app;

public class DataBindingTriggerClass {
}
