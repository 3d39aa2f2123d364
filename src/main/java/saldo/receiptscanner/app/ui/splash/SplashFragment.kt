/*
 * Hosts the splash layout through view binding; BaseFragment is named in the Hilt annotation, so
 * the class extends Hilt_SplashFragment, as Hilt requires in that form.
 */
package saldo.receiptscanner.app.ui.splash

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import saldo.receiptscanner.app.databinding.FragmentSplashBinding

@AndroidEntryPoint(BaseFragment::class)
class SplashFragment : Hilt_SplashFragment<FragmentSplashBinding>() {

    /**
     * Inflates the binding, passes it to attachViews and returns its root as a ConstraintLayout.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): ConstraintLayout = FragmentSplashBinding.inflate(inflater).apply(attachViews).root

}
