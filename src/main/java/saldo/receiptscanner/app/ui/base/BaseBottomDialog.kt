/*
 * Bottom sheet base that, on every start, sets the peek height to the sheet's measured content
 * height so the whole content shows. It also offers navigation helpers for returning a result to
 * the previous destination or navigating onward.
 */
package saldo.receiptscanner.app.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import saldo.receiptscanner.app.R

open class BaseBottomDialog : BottomSheetDialogFragment() {

    private val ctx get() = requireContext()
    private val baseDialog get() = dialog as BottomSheetDialog?

    override fun onStart() {
        super.onStart()
        fixPeekHeight()
    }

    protected fun fixPeekHeight(extraHeight: Int = 0) {
        baseDialog?.also { dialog ->
            val contentView = dialog.findViewById<View>(R.id.design_bottom_sheet)
            // Posting waits until the sheet has been laid out, since reading the height earlier
            // could give zero. extraHeight is added on top.
            contentView?.post {
                dialog.behavior.apply { this.peekHeight = contentView.height + extraHeight }
            }
        }
    }

    fun Fragment.returnData(
        key: String,
        data: Any?,
        receiverKey: String,
    ) {
        findNavController().apply {
            // Stores receiverKey mapped to key before key mapped to data, so the receiving screen
            // can find which key holds the result. The back stack is popped only after both
            // writes.
            previousBackStackEntry?.savedStateHandle?.set(key = receiverKey, value = key)
            previousBackStackEntry?.savedStateHandle?.set(key = key, value = data)
            popBackStack()
        }
    }

    fun Fragment.navigateTo(
        destination: Int,
        arguments: Bundle? = null,
    ) {
        findNavController().navigate(destination, arguments)
    }

}
