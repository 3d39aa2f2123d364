/*
 * Runs the onboarding screen where the user picks one of five bundled sample receipts or skips.
 * Picking a sample logs an analytics event with its number. It then loads that drawable, turns it
 * into a bitmap, saves it through saveReceiptPhoto and stores the returned file on
 * accountRepository before posting OpenAuth. Skipping clears that file, marks onboarding complete
 * and also posts OpenAuth. The add-receipt button posts OpenAddReceipt straight away, and all
 * navigation reaches the screen through event.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_sample

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.braterel.core.analytics.AnalyticsCore

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.receiptscanner.app.domain.usecase.images.SaveReceiptPhoto
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class IntroSelectReceiptSampleViewModel
@Inject
constructor(
    @ApplicationContext private val ctx: Context,
    private val savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val saveReceiptPhoto: SaveReceiptPhoto,
    private val analyticsCore: AnalyticsCore
) : AppViewModel() {

    init {
        analyticsCore.sendEvent("receiptTemplates_screen_shown")
    }

    private val loadingView by lazy { MutableLiveData<ViewState.Loading>() }
    // Reading loadingView here forces its lazy initialisation at construction.
    override val viewState = listOf(loadingView)

    // The screen observes this to navigate.
    val event by lazy { SingleLiveEvent<Event>() }

    fun onSample1Clicked() {
        selectSample(1)
    }

    fun onSample2Clicked() {
        selectSample(2)
    }

    fun onSample3Clicked() {
        selectSample(3)
    }

    fun onSample4Clicked() {
        selectSample(4)
    }

    fun onSample5Clicked() {
        selectSample(5)
    }

    // Only 1 to 5 are mapped; any other value throws inside the async block.
    private fun selectSample(sample: Int) {
        // Sent before any image work starts, carrying the number, for example template 3 for the
        // third sample.
        analyticsCore.sendEvent("receiptTemplates_receipt_selected") { put("template", sample) }

        async {
            val res = when (sample) {
                1 -> R.drawable.sample_receipt_1
                2 -> R.drawable.sample_receipt_2
                3 -> R.drawable.sample_receipt_3
                4 -> R.drawable.sample_receipt_4
                5 -> R.drawable.sample_receipt_5
                else -> throw RuntimeException()
            }

            // If the drawable cannot be resolved, the block returns early, so nothing is saved and
            // no navigation event is posted.
            val drawable = ContextCompat.getDrawable(ctx, res) ?: return@async
            val bitmap = drawableToBitmap(drawable)
            val expenseFile = saveReceiptPhoto(bitmap)
            accountRepository.onboardingExpenseFile = expenseFile

            // Posted only after the photo is saved and its file stored.
            event.postValue(Event.OpenAuth)
        }
    }

    fun oFinishIntroSelected() {
        analyticsCore.sendEvent("receiptTemplates_skip_clicked")

        async {
            // Clears any sample file kept from an earlier pick.
            accountRepository.onboardingExpenseFile = null
            accountRepository.onboardingComplete = true
            event.postValue(Event.OpenAuth)
        }
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A bitmap drawable already holds a bitmap, so it is returned as is.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        // Other drawables are rendered at their intrinsic size, so a 300×500 drawable gives a
        // 300×500 ARGB_8888 bitmap.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        // Bounds must match the canvas, or the drawable draws at the wrong size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun onAddReceiptClicked() {
        analyticsCore.sendEvent("receiptTemplates_addReceipt_clicked")
        event.postValue(Event.OpenAddReceipt)
    }
}
