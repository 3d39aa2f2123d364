/*
 * Rejects any edit whose resulting text is not digits optionally followed by '.' and up to
 * decimalPlacesNum digits. Returning "" drops the edit and null accepts it; for example, "12.34"
 * passes but "12.345" does not.
 */
package saldo.utils.view

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalDigitsInputFilter(decimalPlacesNum: Int = 2
) : InputFilter {
  private val pattern = Pattern.compile("[0-9]*(\\.[0-9]{0,$decimalPlacesNum})?")

  override fun filter(
      source: CharSequence?,
      start: Int,
      end: Int,
      dest: Spanned?,
      dstart: Int,
      dend: Int
  ): CharSequence? = if (!pattern.matcher(StringBuilder(dest ?: "").replace(dstart, dend, source?.subSequence(start, end)?.toString() ?: "")).matches()) "" else null
}
