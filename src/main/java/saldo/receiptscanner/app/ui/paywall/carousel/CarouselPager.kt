/*
 * Supplies a fixed five-page carousel to a ViewPager2, where each page is a new Page whose only
 * argument is its position under the key "page".
 */
package saldo.receiptscanner.app.ui.paywall.carousel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CarouselPager(f: Fragment) : FragmentStateAdapter(f) {

    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Page {

        val fragment = Page()
        val bundle = Bundle()
        bundle.apply {
            putInt("page", position)
        }
        fragment.arguments = bundle
        return fragment


    }
}
