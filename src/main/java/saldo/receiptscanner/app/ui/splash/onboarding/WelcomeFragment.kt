/*
 * Shows a four-page welcome carousel with tab indicators and sends analytics events. A shown event
 * is sent when the view is created and a click event when the start button is tapped. While the
 * fragment is started, each page change sends a scroll event with a one-based step.
 */
package saldo.receiptscanner.app.ui.splash.onboarding

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.databinding.FragmentWelcomeBinding
import saldo.receiptscanner.app.ui.splash.onboarding.adapters.WelcomeAdapter
import saldo.utils.extensions.setOnSafeClickListener

@AndroidEntryPoint(BaseFragment::class)
class WelcomeFragment : Hilt_WelcomeFragment<FragmentWelcomeBinding>() {

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    /**
     * Starts false so the first onPageSelected call is not reported. It is set true after that
     * call and never reset, so every later selection is reported, including after onStop and
     * onStart.
     */
    private var trackScrollEvent = false

    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (trackScrollEvent) {
                analyticsCore.sendEvent("welcome_carousel_scrolled") {
                    // Positions are zero-based, so the third page (position 2) is sent as step
                    // "3".
                    put("step", (position + 1).toString())
                }
            }
            trackScrollEvent = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = FragmentWelcomeBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsCore.sendEvent("welcome_shown")
        ui {
            btnGetStarted.setOnSafeClickListener {
                analyticsCore.sendEvent("welcome_button_clicked")
            }
            viewPager.adapter = WelcomeAdapter(this@WelcomeFragment)
            // The empty configuration lambda leaves each tab without text or icon, so the tabs act
            // only as page indicators, one per adapter item.
            TabLayoutMediator(tabLayout, viewPager) { _: TabLayout.Tab, _: Int -> }.attach()
        }
    }

    override fun onStart() {
        super.onStart()
        ui {
            // Registered here and removed in onStop, so page changes are reported only while the
            // fragment is started and the callback is never added twice.
            viewPager.registerOnPageChangeCallback(onPageChangeListener)
        }
    }

    override fun onStop() {
        super.onStop()
        ui {
            viewPager.unregisterOnPageChangeCallback(onPageChangeListener)
        }
    }
}
