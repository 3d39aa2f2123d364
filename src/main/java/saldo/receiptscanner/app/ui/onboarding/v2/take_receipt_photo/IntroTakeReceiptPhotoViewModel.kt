/*
 * Drives the onboarding step where the user supplies a receipt image, either by camera capture
 * followed by a crop, or by picking one from the gallery. Button handlers only post an Event, and
 * the remaining public methods receive the captured, cropped or picked image. Both confirmed paths
 * reduce the image to raw bytes and hand them to makeReceiptImages. That result is stored on the
 * account repository as the onboarding expense file before NextStep is posted. Loading and
 * camera-permission state go out on separate LiveData streams listed in viewState.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.braterel.core.analytics.AnalyticsCore

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.ByteArrayOutputStream
import java.io.IOException

import javax.inject.Inject

import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser
import saldo.receiptscanner.app.domain.usecase.expenses.MakeReceiptImages
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.receiptscanner.app.utils.logException
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class IntroTakeReceiptPhotoViewModel @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val saveLocalExpense: SaveLocalExpense,
    private val makeReceiptImages: MakeReceiptImages,
    private val accountRepository: AccountRepository,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsCore: AnalyticsCore,
    private val isPremiumUser: IsPremiumUser,
) : AppViewModel() {
    /**
     * Separate streams, so a loading update never replaces the chip or camera-denied state.
     */
    private val receiptChipView by lazy { MutableLiveData<ViewState>() }
    private val cameraDeniedView by lazy { MutableLiveData<ViewState>() }
    private val loadingView by lazy { MutableLiveData<ViewState>() }

    /**
     * The loading entry sits second here, ahead of cameraDeniedView, unlike the declaration order.
     */
    override val viewState: List<MutableLiveData<ViewState>> = listOf(
        receiptChipView,
        loadingView,
        cameraDeniedView,
    )

    val event by lazy { SingleLiveEvent<Event>() }

    /**
     * Backed by SavedStateHandle so the value survives process recreation; a key that was never
     * set reads as false.
     */
    private var createReceipt: Boolean
        get() = savedStateHandle["createReceipt"] ?: false
        set(value) {
            savedStateHandle["createReceipt"] = value
        }

    /**
     * Reads null when init received no expense id or was never called.
     */
    private var expenseIdToUpdate: String?
        get() = savedStateHandle["expenseIdToUpdate"]
        set(value) {
            savedStateHandle["expenseIdToUpdate"] = value
        }

    private val openPaywallOnClose: Boolean
        get() = savedStateHandle["openPaywallOnClose"] ?: false

    /**
     * Writes both arguments into saved state; calling it again overwrites them.
     */
    fun init(createReceipt: Boolean, expenseIdToUpdate: String?) {
        this.createReceipt = createReceipt
        this.expenseIdToUpdate = expenseIdToUpdate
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

    /**
     * Only forwards the capture for cropping; nothing is stored until cropConfirmed.
     */
    fun imageCaptured(image: Bitmap) {
        event.postValue(Event.CropPhoto(image))
    }

    /**
     * Cancelling the crop returns the user to the camera instead of leaving the step.
     */
    fun cropCanceled() {
        event.postValue(Event.OpenCamera)
    }

    fun cropConfirmed(image: Bitmap) {
        async {
            // Tagged with place camera to tell it apart from the gallery path below.
            analyticsCore.sendEvent("expense_addReceipt_added") {
                put("place", "camera")
            }
            showLoading("Saving image...")
            try {
                val baos = ByteArrayOutputStream()
                // Quality 100 is the JPEG maximum, and the whole encoded image is held in memory.
                image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val bytes = baos.toByteArray()
                handleImageBytes(bytes)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Shared by both image sources; NextStep is posted only after makeReceiptImages returns, so an
     * exception skips it.
     */
    private suspend fun handleImageBytes(bytes: ByteArray) {
        val expenseFile = makeReceiptImages(bytes)
        accountRepository.onboardingExpenseFile = expenseFile
        event.postValue(Event.NextStep)
    }

    private fun trackSaveNewExpenseWithRecognitionEvent() {
        analyticsCore.sendEvent("expense_saved") {
            put("date", "in progress")
            put("total", "in progress")
            put("currency", "in progress")
            put("merchant", "in progress")
        }
    }

    private fun showLoading(text: String) {
        // Sends true with the message; hideLoading sends false with an empty message.
        loadingView.postValue(ViewState.Loading(true, text))
    }

    private fun hideLoading() {
        loadingView.postValue(ViewState.Loading(false, ""))
    }

    fun editImageFromGallery(uri: Uri) {
        // Opened on the calling thread; an IOException is logged and leaves stream null.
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
            // use closes the stream after reading; with a null stream the analytics event is still
            // sent, but nothing is saved and NextStep is not posted.
            stream?.use {
                val bytes = it.readBytes()
                handleImageBytes(bytes)
            }
        }
    }

    fun cameraPermissionDenied() {
        // True shows the camera-denied view; cameraPermissionGranted posts false to hide it.
        cameraDeniedView.postValue(ViewState.CameraDeniedView(true))
    }

    fun cameraPermissionGranted() {
        cameraDeniedView.postValue(ViewState.CameraDeniedView(false))
    }
}
