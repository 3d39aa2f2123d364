/*
 * Runs the receipt scanner screen. User actions become one-shot events for the screen to act on:
 * take, pick or crop a photo, or open settings. Three LiveData streams carry the receipt chip, the
 * loading state and the camera-permission state. A confirmed crop or a gallery image becomes bytes
 * for handleImageBytes, which builds the receipt images and then either hands them back or stores
 * them as a new or updated expense and schedules a sync. The mode flags are kept in
 * SavedStateHandle, so init must run before any image is handled.
 */
package saldo.receiptscanner.app.ui.main.scanner

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel

import com.braterel.core.analytics.AnalyticsCore

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.ByteArrayOutputStream
import java.io.IOException

import javax.inject.Inject

import saldo.receiptscanner.app.data.entities.ExpenseStatus
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser
import saldo.receiptscanner.app.domain.usecase.expenses.CreateNewExpense
import saldo.receiptscanner.app.domain.usecase.expenses.MakeReceiptImages
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.receiptscanner.app.utils.logException
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class ScannerViewModel @Inject constructor(
  @ApplicationContext
  private val ctx: Context,
  private val saveLocalExpense: SaveLocalExpense,
  private val makeReceiptImages: MakeReceiptImages,
  private val createNewExpense: CreateNewExpense,
  private val savedStateHandle: SavedStateHandle,
  private val analyticsCore: AnalyticsCore,
  private val isPremiumUser: IsPremiumUser,
) : AppViewModel() {

  private val receiptChipView by lazy { MutableLiveData<ViewState>() }
  private val cameraDeniedView by lazy { MutableLiveData<ViewState>() }
  private val loadingView by lazy { MutableLiveData<ViewState>() }

  override val viewState: List<MutableLiveData<ViewState>> =
    listOf(receiptChipView, loadingView, cameraDeniedView)

  val event by lazy { SingleLiveEvent<Event>() }

  /**
   * Reads as false when the key is absent, so if init is never called the images are only handed
   * back and nothing is stored.
   */
  private var createReceipt: Boolean
    get() = savedStateHandle.get<Boolean>("createReceipt") ?: false
    set(value) = savedStateHandle.set("createReceipt", value)

  private var expenseIdToUpdate: String?
    get() = savedStateHandle.get<String>("expenseIdToUpdate")
    set(value) = savedStateHandle.set("expenseIdToUpdate", value)

  /**
   * This class only reads this flag from saved state and never sets it. It is false when the key
   * is absent.
   */
  private val openPaywallOnClose: Boolean get() = savedStateHandle.get<Boolean>("openPaywallOnClose") ?: false

  fun init(createReceipt: Boolean, expenseIdToUpdate: String?) {
    this.createReceipt = createReceipt
    this.expenseIdToUpdate = expenseIdToUpdate
  }

  fun onAnalyzeResult(isReceipt: Boolean) {
    async {
      receiptChipView.postValue(ViewState.ReceiptChip(isReceipt))
    }
  }

  fun takePhotoClicked() {
    event.postValue(Event.TakePhoto)
  }

  fun choicePhotoClicked() {
    event.postValue(Event.ChoicePhoto)
  }

  fun goToSettingsClicked() {
    event.postValue(Event.GoToSettings)
  }

  fun imageCaptured(image: Bitmap) {
    event.postValue(Event.CropPhoto(image))
  }

  fun cropCanceled() {
    event.postValue(Event.OpenCamera)
  }

  fun cropConfirmed(image: Bitmap) {
    async {
      analyticsCore.sendEvent("expense_addReceipt_added") {
        put("place", "camera")
      }
      // The loading state is shown before the compression and the image work, which may take a
      // while.
      showLoading("Saving image...")
      val stream = ByteArrayOutputStream()
      // Encodes the full bitmap into memory as a JPEG at maximum quality (100).
      image.compress(Bitmap.CompressFormat.JPEG, 100, stream)
      handleImageBytes(stream.toByteArray(), "camera")
    }
  }

  private suspend fun handleImageBytes(bytes: ByteArray, place: String) {
    // If no images can be made, the loading state is hidden and the method returns without posting
    // any event.
    val s = makeReceiptImages(bytes)
      .let {
        if (it == null) {
          hideLoading()
          return
        }
        it
      }

    // With createReceipt false and no id, nothing is stored. Otherwise a fresh expense is saved,
    // and it reuses the given id when there is one. For example, with createReceipt true, no id
    // and openPaywallOnClose true, the flow sends expense_saved and then calls firstReceiptSaved.
    if (!createReceipt && expenseIdToUpdate == null) {
      event.postValue(Event.ReceiptSaved(s))
    } else {
      val expense = createNewExpense()
      expenseIdToUpdate?.let { expense.id = it }
      expense.status = ExpenseStatus.NEW
      expense.receipt = s
      saveLocalExpense(expense)
      scheduleSyncData(ctx)

      if (expenseIdToUpdate == null) {
        trackSaveNewExpenseWithRecognitionEvent()
        if (openPaywallOnClose) {
          firstReceiptSaved()
        } else {
          event.postValue(Event.ReceiptSaved(s))
        }
      } else {
        event.postValue(Event.ExpenseUpdated(expense))
      }
    }
  }

  private fun trackSaveNewExpenseWithRecognitionEvent() {
    // The fields are set to "in progress" because at this point the expense holds only the receipt
    // image.
    analyticsCore.sendEvent("expense_saved") {
      put("date", "in progress")
      put("total", "in progress")
      put("currency", "in progress")
      put("merchant", "in progress")
    }
  }

  private fun showLoading(text: String) {
    loadingView.postValue(ViewState.Loading(true, text))
  }

  private fun hideLoading() {
    loadingView.postValue(ViewState.Loading(false, ""))
  }

  fun editImageFromGallery(uri: Uri) {
    // The stream is opened on the calling thread. An IOException is logged and leaves the stream
    // null, so the analytics event is still sent but no image is handled.
    val stream = try {
      ctx.contentResolver.openInputStream(uri)
    } catch (e: IOException) {
      logException(e)
      null
    }

    async {
      analyticsCore.sendEvent("expense_addReceipt_added") {
        put("place", "library")
      }
      // The use block closes the stream once its bytes have been read.
      stream?.use {
        handleImageBytes(it.readBytes(), "library")
      }
    }
  }

  fun cameraPermissionDenied() {
    // The flag is true while camera permission is denied and false once it is granted.
    cameraDeniedView.postValue(ViewState.CameraDeniedView(true))
  }

  fun cameraPermissionGranted() {
    cameraDeniedView.postValue(ViewState.CameraDeniedView(false))
  }

  private fun firstReceiptSaved() {
    // Premium users go straight to the main screen, and all other users are sent to the paywall.
    if (isPremiumUser()) {
      event.postValue(Event.OpenMain)
    } else {
      event.postValue(Event.OpenPaywall)
    }
  }
}
