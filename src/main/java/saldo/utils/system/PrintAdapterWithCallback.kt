/*
 * Wraps another print adapter, passes layout and write through to it, and runs a caller-supplied
 * action once printing finishes. The action runs after the wrapped adapter's own onFinish.
 */
package saldo.utils.system

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter

class PrintAdapterWithCallback(
    private val delegate: PrintDocumentAdapter,
    private val onFinishAction: () -> Unit
) : PrintDocumentAdapter() {

    override fun onFinish() {
        super.onFinish()
        delegate.onFinish()
        onFinishAction()
    }

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        delegate.onLayout(oldAttributes, newAttributes, cancellationSignal, callback, extras)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?
    ) {
        try {
            // An IllegalStateException from the wrapped adapter is swallowed and turned into a
            // cancel of the job. If the signal is null, the exception is dropped and nothing else
            // happens.
            delegate.onWrite(pages, destination, cancellationSignal, callback)
        } catch (ise: IllegalStateException) {
            cancellationSignal?.cancel()
        }
    }
}
