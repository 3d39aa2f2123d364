package com.braterel.core.formatters.numeric;

/**
 * Turns numbers into display text and back. Written in Java so that Kotlin callers read the
 * number of decimal places as the property {@code decimalPlacesNum} while subclasses override
 * {@code getDecimalPlacesNum()}.
 */
public abstract class NumericFormatter {

    /** The number of digits after the decimal point this formatter writes at most. */
    public abstract int getDecimalPlacesNum();

    /** The text for the value; null for null. */
    public abstract String format(Double data);

    /** The value of the text; null for null or text that is no number. */
    public abstract Double parse(String text);
}
