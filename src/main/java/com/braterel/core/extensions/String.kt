/*
 * Text helpers: turning URL spans into styled clickable spans routed to a callback, a
 * case-insensitive character search, and newline flattening.
 */
package com.braterel.core.extensions

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.braterel.core.graphics.TypefaceSpan
import timber.log.Timber

/**
 * Returns a copy in which each URLSpan is replaced by clickable, underline and typeface spans with
 * the same range and flags, and any exception is logged and yields null.
 */
fun CharSequence.applyClickableLinks(
    underline: Boolean = true,
    typeface: Typeface? = null,
    linkListener: (String) -> Unit = {}
): SpannableStringBuilder? = try {
    val ssBuilder = SpannableStringBuilder(this)
    val spans = ssBuilder.getSpans(0, ssBuilder.length, URLSpan::class.java)
    for (urlSpan in spans) {
        val spanTextStart = ssBuilder.getSpanStart(urlSpan)
        val spanTextEnd = ssBuilder.getSpanEnd(urlSpan)
        val spanFlags = ssBuilder.getSpanFlags(urlSpan)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val url = urlSpan.url
                linkListener(url)
            }
        }

        val underlineSpan = object : UnderlineSpan() {
            override fun updateDrawState(tp: TextPaint) {
                // The flag is applied either way, so false turns underlining off for the link
                // range.
                tp.isUnderlineText = underline
            }
        }

        val typeFaceSpan = TypefaceSpan(typeface)
        ssBuilder.setSpan(clickableSpan, spanTextStart, spanTextEnd, spanFlags)
        ssBuilder.setSpan(underlineSpan, spanTextStart, spanTextEnd, spanFlags)
        ssBuilder.setSpan(typeFaceSpan, spanTextStart, spanTextEnd, spanFlags)
        // With the URLSpan removed, clicks reach only linkListener.
        ssBuilder.removeSpan(urlSpan)
    }

    ssBuilder
} catch (e: Exception) {
    Timber.e(e)

    null
}

/**
 * Compares ignoring case, so "Hello".indexOfFirstChar('h') returns 0, and it returns -1 when the
 * character is absent or the text is empty.
 */
fun CharSequence.indexOfFirstChar(char: Char): Int {
    for (i in 0 until this.length) {
        if (this[i].equals(char, true))
            return i
    }

    return -1
}

fun String.toOneLine(): String {
    // Only "\n" is replaced, so "a\r\nb" becomes "a\r b".
    return this.replace("\n", " ")
}
