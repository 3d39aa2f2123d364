/*
 * Shows one receipt image, whose Uri comes in the fragment arguments under URI_EXTRA, with a
 * button to close it. onCreateView inflates the generated binding and passes it to attachViews.
 * onViewCreated then reads the Uri and fills the views inside ui, so the view exists before the
 * image is set.
 */
package saldo.receiptscanner.app.ui.main.expense.full_receipt

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import saldo.receiptscanner.app.databinding.FragmentReceiptImageBinding
import saldo.receiptscanner.app.ui.base.BindingFragment
import saldo.utils.extensions.setOnSafeClickListener

class ReceiptImageFragment : BindingFragment<FragmentReceiptImageBinding>() {

    companion object {
        const val URI_EXTRA = "ReceiptImageFragment.URI_EXTRA"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout {
        return FragmentReceiptImageBinding
            .inflate(inflater)
            .also(attachViews)
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uri = arguments?.getParcelable<Uri>(URI_EXTRA)

        // With no Uri there is nothing to show, so the fragment pops itself off the back stack and
        // returns before touching any view.
        if (uri == null) {
            findNavController().popBackStack()
            return
        }

        ui {
            vPhoto.showImage(uri)
            btnCloseView.setOnSafeClickListener {
                closeFragment()
            }
        }
    }
}
