/*
 * Drives the report preview screen: init stores the report in saved state, builds its preview HTML
 * in the background and posts it to previewView, and button callbacks post one-shot events. A PDF
 * request first saves its action, so pdfPrepared can route the finished file to the matching send
 * or share event.
 */
package saldo.receiptscanner.app.ui.main.report.preview

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.domain.usecase.reports.GetReportPdfPreview
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class ReportPreviewViewModel @Inject constructor(
  @ApplicationContext private val ctx: Context,
  private val getReportPreview: GetReportPdfPreview,
  private val savedStateHandle: SavedStateHandle
) : AppViewModel() {
  companion object {
    private const val ACTION_SEND = "ACTION_SEND"
    private const val ACTION_SHARE = "ACTION_SHARE"
    private const val ACTION_DOWNLOAD = "ACTION_DOWNLOAD"
  }

  /**
   * This is set on each init call and is not saved, so it resets to false after recreation until
   * init runs again.
   */
  private var preparePdfAndClose = false

  private val previewView by lazy { MutableLiveData<ViewState>() }
  private val loadingView by lazy { MutableLiveData<ViewState>() }

  override val viewState = listOf(previewView, loadingView)

  val event by lazy { SingleLiveEvent<Event>() }

  // backed by savedStateHandle
  private var report: Report?
    set(value) = savedStateHandle.set("report", value)
    get() = savedStateHandle.get("report")

  /**
   * This is kept in saved state between posting PreparePdf and pdfPrepared, so the chosen action
   * survives recreation while the PDF is built.
   */
  private var pdfAction: String?
    set(value) = savedStateHandle.set("pdfAction", value)
    get() = savedStateHandle.get("pdfAction")

  fun init(initialData: Report?, preparePdfAndClose: Boolean, attachPhotos: Boolean) {
    this.preparePdfAndClose = preparePdfAndClose
    async {
      // The report is only filled when none is stored, so after recreation the restored report is
      // used and initialData is ignored.
      if (report == null) report = initialData?.deepCopy()

      val r = report
      // If no report is stored and initialData is null, the screen closes instead of showing a
      // preview.
      if (r == null) {
        event.postValue(Event.Close)
      } else {
        buildReportPreview(r, attachPhotos)
      }
    }
  }

  private fun buildReportPreview(report: Report, attachPhotos: Boolean) {
    async {
      val previewHtml = getReportPreview.invoke(report, attachPhotos)
      previewView.postValue(ViewState.Preview(previewHtml))
    }
  }

  fun sendClicked() {
    pdfAction = ACTION_SEND
    // The title is null if no report is stored.
    event.postValue(Event.PreparePdf(report?.title))
  }

  fun shareClicked() {
    pdfAction = ACTION_SHARE
    event.postValue(Event.PreparePdf(report?.title))
  }

  fun printClicked() {
    event.postValue(Event.Print)
  }

  fun backClicked() {
    event.postValue(Event.Close)
  }

  fun previewLoaded() {
    // When the screen is opened only to produce a PDF, a loaded preview goes straight to a share
    // request, and the loading view is never hidden.
    if (preparePdfAndClose) {
      pdfAction = ACTION_SHARE
      event.postValue(Event.PreparePdf(report?.title))
    } else {
      loadingView.postValue(ViewState.Loading(isVisible = false))
    }
  }

  fun pdfPrepared(pdf: File) {
    // A null pdfAction, or any other value, matches no branch, so the file gets no event.
    when (pdfAction) {
      ACTION_SEND -> sendPdf(pdf)
      ACTION_SHARE -> sharePdf(pdf)
      ACTION_DOWNLOAD -> savePdf(pdf)
    }
  }

  private fun sharePdf(pdf: File) {
    event.postValue(Event.SharePdf(pdf))
  }

  private fun sendPdf(pdf: File) {
    event.postValue(Event.SendPdf(pdf))
  }

  private fun savePdf(pdf: File) {
  }
}
