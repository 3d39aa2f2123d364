/*
 * Names the single binding id, _all, which DataBinderMapperImpl maps back to text.
 */
package saldo.utils;

public class BR {
    public static final int _all = 0;
}
