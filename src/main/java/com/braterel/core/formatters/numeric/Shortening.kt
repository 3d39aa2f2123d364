/*
 * Selects how early ProgressiveUnitFormatter shortens: from one million, ten thousand or one
 * thousand.
 */
package com.braterel.core.formatters.numeric

sealed class Shortening {
    object Default : Shortening()
    object TenThousands : Shortening()
    object Thousands : Shortening()
}
