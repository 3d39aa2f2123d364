package saldo.receiptscanner.app.ui.splash.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import saldo.receiptscanner.app.databinding.FragmentWelcomeItemBinding
import saldo.receiptscanner.app.ui.base.BaseFragment

/**
 * One page of the welcome carousel: the picture and the text whose resource ids WelcomeAdapter
 * passes as the "image" and "title" arguments.
 */
class WelcomeItemFragment : BaseFragment<FragmentWelcomeItemBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentWelcomeItemBinding.inflate(inflater, container, false).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withViews {
            imageView.setImageResource(requireArguments().getInt("image"))
            textView.setText(requireArguments().getInt("title"))
        }
    }
}
