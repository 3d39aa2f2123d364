/*
 * Shows a report as HTML in a WebView and turns the ViewModel's one-off events into navigation,
 * printing, PDF creation or handing a PDF file back to the caller. The fragment's arguments seed
 * the ViewModel once the view exists. The ViewModel then pushes view states, which load the page
 * or toggle a loading overlay. Page-load completion and finished PDFs are reported back to the
 * ViewModel. Printing and PDF generation both read the current WebView, so they do nothing while
 * the view binding is absent.
 */
package saldo.receiptscanner.app.ui.main.report.preview

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BindingFragment
import android.print.PdfGenerator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentReportPreviewBinding
import saldo.receiptscanner.app.utils.returnData
import saldo.utils.extensions.print
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.lifecycle.observe
import saldo.utils.extensions.observeViewState

@AndroidEntryPoint(BindingFragment::class)
class ReportPreviewFragment : Hilt_ReportPreviewFragment<FragmentReportPreviewBinding>() {

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    private val reportPreviewViewModel: ReportPreviewViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentReportPreviewBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsCore.sendEvent("report_preview_shown")
        // Subscriptions are made before init below, so states and events produced during init
        // already have a listener.
        observe(reportPreviewViewModel.event, this::handleEvent)
        observeViewState(reportPreviewViewModel.viewState, this::updateUI)

        initControls()

        // If the bundle or a key is missing, each flag falls back to false and the report extra to
        // null.
        val preparePdf = arguments?.getBoolean("ReportCallback.PREPARE_PDF") ?: false
        reportPreviewViewModel.init(
            initialData = arguments?.getParcelable("ReportCallback.REPORT_EXTRA"),
            preparePdfAndClose = preparePdf,
            attachPhotos = arguments?.getBoolean("ReportCallback.ATTACH_PHOTOS") ?: false
        )
    }

    private fun updateUI(viewState: ViewState) {
        when (viewState) {
            is ViewState.Preview -> {
                views?.wvPreview?.run {
                    // A fresh client is set on every Preview state. A finished load with a null
                    // URL is ignored, so only a non-null URL notifies previewLoaded.
                    webViewClient = object : WebViewClient() {

                        override fun onPageFinished(view: WebView, url: String?) {
                            super.onPageFinished(view, url)
                            if (url != null) {
                                reportPreviewViewModel.previewLoaded()
                            }
                        }
                    }

                    // The asset base URL lets relative links in the HTML, such as stylesheets or
                    // images, resolve against the app's bundled assets.
                    loadDataWithBaseURL("file:///android_asset/", viewState.html, "text/HTML", "UTF-8", null)
                    // A value of 100 sets the starting zoom to 100 percent. The settings below
                    // then allow pinch zoom with the on-screen zoom buttons hidden.
                    setInitialScale(100)
                    with(settings) {
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        setSupportZoom(true)
                        builtInZoomControls = true
                        setDisplayZoomControls(false)
                    }
                }
            }
            is ViewState.Loading ->
                views?.loadingView?.visibility = if (!viewState.isVisible) View.GONE else View.VISIBLE
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.Close -> findNavController().popBackStack()
            is Event.Print -> views?.wvPreview?.run {
                createWebPrintJob(this)
            }
            is Event.PreparePdf -> makePdf(event.name)
            is Event.SharePdf -> returnData("ReportCallback.SHARE_FILE_EXTRA", event.file, "ReportCallback.KEY")
            is Event.SendPdf -> returnData("ReportCallback.SEND_FILE_EXTRA", event.file, "ReportCallback.KEY")
        }
    }

    private fun makePdf(name: String? = null) {
        views?.wvPreview?.run {
            // A null file is dropped, so the ViewModel only hears about PDFs that were actually
            // produced.
            PdfGenerator.createWebPrintJob(this, name) { file ->
                if (file != null) {
                    reportPreviewViewModel.pdfPrepared(file)
                }
            }
        }
    }

    private fun createWebPrintJob(webView: WebView) {
        // The job name is the localized report text followed by " Document"; for example, "Report"
        // becomes "Report Document".
        val jobName = getString(R.string.text_report).plus(" Document");
        ctx.print(webView, jobName)
    }

    private fun initControls() {
        withViews {
            btnBack.setOnSafeClickListener {
                reportPreviewViewModel.backClicked()
            }
        }
    }
}
