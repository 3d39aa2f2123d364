/*
 * Text helpers: one turns URL links inside styled text into spans that report the URL to a
 * callback, and the other flattens line breaks.
 */
package saldo.utils.extensions

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import saldo.utils.view.TypefaceSpan
import timber.log.Timber

/**
 * Copies the text, then for each URLSpan adds a ClickableSpan, an underline span and a
 * TypefaceSpan over the same range with the same flags, and removes the URLSpan, so a tap calls
 * linkListener instead of opening the URL. Text without links comes back as an unchanged copy. Any
 * exception is logged and yields null.
 */
fun CharSequence.applyClickableLinks(
    underline: Boolean = true,
    typeface: Typeface? = null,
    linkListener: (String) -> Unit = { }
) =
    try {
        val spannable = SpannableStringBuilder(this)
        spannable.getSpans(0, spannable.length, URLSpan::class.java)
            .forEach { urlSpan ->
                val start = spannable.getSpanStart(urlSpan)
                val end = spannable.getSpanEnd(urlSpan)
                val flags = spannable.getSpanFlags(urlSpan)
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        linkListener(urlSpan.url)
                    }
                }.apply { spannable.setSpan(this, start, end, flags) }
                object : UnderlineSpan() {
                    override fun updateDrawState(paint: TextPaint) {
                        paint.isUnderlineText = underline
                    }
                }.apply { spannable.setSpan(this, start, end, flags) }
                TypefaceSpan(typeface).apply { spannable.setSpan(this, start, end, flags) }
                spannable.removeSpan(urlSpan)
            }
        spannable
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

/**
 * Only "\n" is replaced, so "a\r\nb" becomes "a\r b".
 */
fun String.toOneLine() = replace("\n" , " ")
