/*
 * Shows one carousel slide by reading the position stored under "page" in its arguments, picking a
 * matching image and text resource, and binding both once the view exists.
 */
package saldo.receiptscanner.app.ui.paywall.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentPaywallCarouselPageBinding
import saldo.receiptscanner.app.ui.base.BindingFragment

class Page : BindingFragment<FragmentPaywallCarouselPageBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPaywallCarouselPageBinding.inflate(inflater).apply(attachViews).root


    /**
     * A missing bundle gives null and a missing key gives -1, and both fall to else, so any
     * position other than 0–3 shows the fifth slide; for example, position 4 and -1 both give
     * slide5.
     */
    private fun getImageRes(): Int =
        when (arguments?.getInt("page", -1)) {
            0 -> R.drawable.paywall_slide1
            1 -> R.drawable.paywall_slide2
            2 -> R.drawable.paywall_slide3
            3 -> R.drawable.paywall_slide4
            else -> R.drawable.paywall_slide5
        }

    /**
     * Uses the same cases as getImageRes, so the image and text always belong to the same slide.
     */
    private fun getTextRes(): Int =
        when (arguments?.getInt("page", -1)) {
            0 -> R.string.text_paywall_slide1
            1 -> R.string.text_paywall_slide2
            2 -> R.string.text_paywall_slide3
            3 -> R.string.text_paywall_slide4
            else -> R.string.text_paywall_slide5
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        withViews {
            image.setImageResource(getImageRes())
            carouselText.setText(getTextRes())
        }
    }

}
