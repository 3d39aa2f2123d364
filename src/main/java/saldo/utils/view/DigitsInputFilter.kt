/*
 * Allows at most digitsBeforeZero integer digits and, after '.' or ',', at most decimalPlacesNum
 * decimals. It builds the text the edit would produce and rejects the edit by returning "".
 */
package saldo.utils.view

import android.text.Spanned
import android.text.method.DigitsKeyListener
import java.util.regex.Pattern

class DigitsInputFilter(digitsBeforeZero: Int = 10, decimalPlacesNum: Int = 2) : DigitsKeyListener() {
    private val pattern = Pattern.compile("[0-9]{0,$digitsBeforeZero}([.,][0-9]{0,$decimalPlacesNum})?")

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // A null source leaves dest unchanged for the check, and a null dest tests the source
        // alone. With the defaults, "1234,56" is accepted and "1234,567" is rejected.
        val expressionString = when {
            source != null && dest != null ->
                StringBuilder(dest).replace(dstart, dend, source.toString()).toString()
            dest == null -> source?.toString() ?: ""
            else -> dest.toString()
        }

        return if (!pattern.matcher(expressionString).matches()) ""
        else null
    }
}
