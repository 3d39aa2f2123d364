/*
 * Rejects edits unless the resulting text is at most 18 digits, optionally followed by a dot and
 * up to decimalPlacesNum digits. filter builds the post-edit text with getInput and tests it
 * against the pattern; returning null keeps the edit and an empty string drops it.
 */
package com.braterel.design.tools.input_filters

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

open class DecimalDigitsInputFilter(decimalPlacesNum: Int = 2): InputFilter {
    private val pattern = Pattern.compile("\\d{0,18}(\\.\\d{0,$decimalPlacesNum})?")

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? = if (source != null && dest != null) {
        val input = getInput(source, start, end, dest, dstart, dend)

        // With two places, "12.34" plus a typed "5" gives "12.345", which fails the pattern and is
        // dropped; empty text matches, so clearing the field always passes.
        if (pattern.matcher(input).matches()) null else ""
    } else {
        null
    }

    protected fun getInput(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val destText = dest?.toString() ?: ""
        val sourceText = source?.toString() ?: ""

        // Text as it would look after the edit is applied
        return destText.substring(0, dstart) + sourceText.substring(start, end) + destText.substring(dend)
    }
}
