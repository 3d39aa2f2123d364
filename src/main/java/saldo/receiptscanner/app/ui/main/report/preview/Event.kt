/*
 * Preview screen actions; sending and sharing carry the PDF file, and PreparePdf carries an
 * optional name.
 */
package saldo.receiptscanner.app.ui.main.report.preview

import java.io.File

sealed class Event {
    object Close : Event()
    class SendPdf(val file: File) : Event()
    class SharePdf(val file: File) : Event()
    object Print : Event()
    class PreparePdf(val name: String?) : Event()
}
