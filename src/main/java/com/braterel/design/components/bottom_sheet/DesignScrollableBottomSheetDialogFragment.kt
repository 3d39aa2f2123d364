/*
 * Sets up a bottom sheet dialog that opens fully expanded, fits its content and is capped at a
 * share of the screen height that subclasses can override. Dragging the sheet down into the
 * collapsed state moves it straight to hidden, so it never rests partly shown.
 */
package com.braterel.design.components.bottom_sheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

open class DesignScrollableBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Share of the screen height used as the maximum sheet height; for example, 0.9 on a 2000 px
     * tall display caps the sheet at 1800 px.
     */
    protected open val heightPercentage: Double = 0.9

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.behavior.apply {
            isFitToContents = true
            // Reads the system display metrics rather than the fragment's own resources, and
            // rounds the product to the nearest pixel.
            maxHeight =
                (Resources.getSystem().displayMetrics.heightPixels * heightPercentage).roundToInt()
            // With no peek height and an expanded starting state, the sheet has no partly shown
            // position.
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int,
                    ) {
                        // Collapsing means the user dragged the sheet down; hide it instead
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            BottomSheetBehavior.from(bottomSheet).state =
                                BottomSheetBehavior.STATE_HIDDEN
                        }
                    }

                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float,
                    ) {
                    }
                },
            )
        }
        return dialog
    }
}
