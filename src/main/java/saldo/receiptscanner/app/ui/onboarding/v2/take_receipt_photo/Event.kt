/*
 * Defines the actions the receipt-photo onboarding view model posts for its screen to carry out.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo

import android.graphics.Bitmap

sealed class Event {

    object TakePhoto : Event()

    object ChoicePhoto : Event()

    object GoToSettings : Event()

    object OpenCamera : Event()

    class CropPhoto(val image: Bitmap) : Event()

    object NextStep : Event()
}
