// STAND-IN for the WebView's page loads and printing (its renderer's part, not the app's code): Robolectric's
// WebView has no renderer. Each load is reported to the app's WebViewClient (started, then finished), as a
// renderer does once the page is in, and createPrintDocumentAdapter hands back this adapter. It takes the text
// of the page last loaded into the view, lays it out plainly (a line per block or table row, cells apart, long
// lines wrapped) on pages of the size the print attributes ask for, and writes it as a small uncompressed
// PDF (Helvetica, WinAnsi). Registered for every Robolectric run in robolectric.properties.
package saldo.stubhost

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.text.Html
import android.webkit.WebView
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

@Implements(WebView::class)
class ShadowPrintingWebView : ShadowWebView() {
    init {
        performSuccessfulPageLoadClientCallbacks()
    }

    @Implementation
    protected fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter =
        PageTextAdapter(documentName, (lastLoadDataWithBaseURL?.data ?: lastLoadData?.data).orEmpty())
}

private class PageTextAdapter(private val name: String, html: String) : PrintDocumentAdapter() {
    private val lines = pageText(html)
    private var pages = listOf(emptyList<String>())
    private var width = 0
    private var height = 0

    override fun onLayout(oldAttributes: PrintAttributes?, newAttributes: PrintAttributes, cancellationSignal: CancellationSignal?,
                          callback: LayoutResultCallback, extras: Bundle?) {
        if (cancellationSignal?.isCanceled == true) return callback.onLayoutCancelled()
        val media = newAttributes.mediaSize ?: PrintAttributes.MediaSize.ISO_A4
        width = media.widthMils * 72 / 1000
        height = media.heightMils * 72 / 1000
        pages = lines.chunked(((height - 2 * MARGIN) / LEADING).coerceAtLeast(1)).ifEmpty { listOf(emptyList()) }
        callback.onLayoutFinished(PrintDocumentInfo.Builder(name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(pages.size).build(), true)
    }

    override fun onWrite(pageRanges: Array<out PageRange>, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal?,
                         callback: WriteResultCallback) {
        if (cancellationSignal?.isCanceled == true) return callback.onWriteCancelled()
        try {
            FileOutputStream(destination.fileDescriptor).write(pdf())
        } catch (e: IOException) {
            return callback.onWriteFailed(e.message)
        }
        callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
    }

    /** Objects: 1 catalog, 2 page tree, 3 font, then each page and its content stream. */
    private fun pdf(): ByteArray {
        val out = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        fun write(text: String) = out.write(text.toByteArray(WIN_ANSI))
        fun obj(body: String) {
            offsets += out.size()
            write("${offsets.size} 0 obj\n$body\nendobj\n")
        }
        write("%PDF-1.4\n")
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        obj("<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${4 + 2 * it} 0 R" }}] /Count ${pages.size} >>")
        obj("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>")
        pages.forEachIndexed { i, page ->
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $width $height] /Resources << /Font << /F1 3 0 R >> >> " +
                "/Contents ${5 + 2 * i} 0 R >>")
            val text = "BT /F1 $SIZE Tf $LEADING TL $MARGIN ${height - MARGIN - SIZE} Td\n" +
                page.joinToString("") { "(${it.replace(Regex("[\\\\()]"), "\\\\$0")}) Tj T*\n" } + "ET"
            obj("<< /Length ${text.toByteArray(WIN_ANSI).size} >>\nstream\n$text\nendstream")
        }
        val xref = out.size()
        write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n" +
            offsets.joinToString("") { String.format(Locale.ROOT, "%010d 00000 n \n", it) } +
            "trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toByteArray()
    }

    private companion object {
        const val MARGIN = 40
        const val SIZE = 10
        const val LEADING = 14
        const val WRAP = 90
        val WIN_ANSI: Charset = Charset.forName("windows-1252")
        const val CELL = '\uE000'

        /** The page's visible text: a line per block or table row, its cells apart, entities decoded. */
        fun pageText(html: String): List<String> = html
            .replace(Regex("(?is)<(head|script)\\b.*?</\\1\\s*>"), "")
            .replace(Regex("\\s+"), " ")
            .replace(Regex("(?i)</t[dh]\\s*>"), "$CELL")
            .replace(Regex("(?i)<(br|/?(p|h\\d|tr|div|li|table))\\b[^>]*>"), "\n")
            .replace(Regex("<[^>]*>"), "")
            .lines()
            .map { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString().replace(Regex("$CELL\\s*"), "   ").trim() }
            .filter { it.isNotBlank() }
            .flatMap { line -> Regex(".{1,$WRAP}(?:\\s|$)|\\S{1,$WRAP}").findAll(line).map { it.value.trim() }.toList() }
    }
}
