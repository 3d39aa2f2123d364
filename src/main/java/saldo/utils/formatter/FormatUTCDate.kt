/*
 * Declares an empty class with no state or behaviour.
 */
package saldo.utils.formatter

class FormatUTCDate
