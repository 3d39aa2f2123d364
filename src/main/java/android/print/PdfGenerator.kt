package android.print

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.webkit.WebView
import java.io.File

/**
 * Writes what a WebView shows to a PDF file in the cache's pdf folder (which ClearTempPdfWorker
 * clears), through the framework's print adapter. It lives in android.print because the
 * adapter's layout and write callbacks can only be made from this package.
 */
object PdfGenerator {

    fun createWebPrintJob(webView: WebView, name: String?, onResult: (File?) -> Unit) {
        val dir = File(webView.context.cacheDir, "pdf").apply { mkdirs() }
        val fileName = (name?.takeIf { it.isNotBlank() } ?: "report").replace(Regex("[^\\w .-]"), "_")
        val file = File(dir, "$fileName.pdf")
        val attributes = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build()
        file.delete()
        file.createNewFile()
        // null where no renderer can lay the page out
        val adapter: PrintDocumentAdapter? = webView.createPrintDocumentAdapter(file.name)
        if (adapter == null) {
            onResult(null)
            return
        }
        val output = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE)
        adapter.onStart()
        adapter.onLayout(null, attributes, null, object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
                adapter.onWrite(arrayOf(PageRange.ALL_PAGES), output, CancellationSignal(),
                    object : PrintDocumentAdapter.WriteResultCallback() {
                        override fun onWriteFinished(pages: Array<out PageRange>?) = done(file)
                        override fun onWriteFailed(error: CharSequence?) = done(null)
                        override fun onWriteCancelled() = done(null)
                    })
            }

            override fun onLayoutFailed(error: CharSequence?) = done(null)
            override fun onLayoutCancelled() = done(null)

            private fun done(result: File?) {
                output.close()
                adapter.onFinish()
                onResult(result)
            }
        }, null)
    }
}
