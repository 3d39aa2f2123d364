/*
 * Gives BigImageView a fixed loading view inflated from a layout; the start, progress and finish
 * callbacks do nothing, so the view never shows progress.
 */
package saldo.receiptscanner.app.view

import android.view.LayoutInflater
import android.view.View

import com.github.piasy.biv.indicator.ProgressIndicator
import com.github.piasy.biv.view.BigImageView

import saldo.receiptscanner.app.R

class ProgressReceiptIndicator: ProgressIndicator {

    private var progressView: View? = null

    override fun getView(parent: BigImageView): View {
        // attachToRoot is false, so the parent only supplies layout params and the view is not
        // added here; each call inflates a new view and replaces progressView.
        progressView = LayoutInflater.from(parent.context).inflate(R.layout.progress_receipt_indicator, parent, false)
        return progressView!!
    }

    override fun onStart() {}

    override fun onProgress(progress: Int) {}

    override fun onFinish() {}
}
