/*
 * Inflates one paywall page and fills its image and text from the drawable and string resource ids
 * in the fragment arguments.
 */
package saldo.receiptscanner.app.ui.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import saldo.receiptscanner.app.databinding.FragmentPaywallItemBinding
import saldo.receiptscanner.app.ui.base.BindingFragment

/**
 * One page of PaywallItemAdapter: the "image" drawable and the "title" string its arguments name.
 */
class PaywallItemFragment : BindingFragment<FragmentPaywallItemBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPaywallItemBinding.inflate(inflater).apply(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        withViews {
            // Without arguments the views stay as inflated; a missing key reads as 0 and is passed
            // on as is.
            arguments?.let {
                imageView.setImageResource(it.getInt("image"))
                textView.setText(it.getInt("title"))
            }
        }
    }
}
