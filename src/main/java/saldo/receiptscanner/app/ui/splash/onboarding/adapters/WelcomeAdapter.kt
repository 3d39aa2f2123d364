/*
 * Supplies the welcome carousel pages. Each of the four drawable and string resource pairs becomes
 * a WelcomeItemFragment whose arguments carry the two resource IDs.
 */
package saldo.receiptscanner.app.ui.splash.onboarding.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.ui.splash.onboarding.WelcomeItemFragment

class WelcomeAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val data = listOf(
        R.drawable.welcome_1 to R.string.text_welcome1,
        R.drawable.welcome_2 to R.string.text_welcome2,
        R.drawable.welcome_3 to R.string.text_welcome3,
        R.drawable.welcome_4 to R.string.text_welcome4,
    )

    override fun getItemCount(): Int = data.size

    /**
     * Builds a new fragment on each call, with the IDs stored under "image" and "title". Positions
     * outside 0..3 throw IndexOutOfBoundsException from the list lookup.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = WelcomeItemFragment()
        val bundle = Bundle()
        bundle.putInt("image", data[position].first)
        bundle.putInt("title", data[position].second)
        fragment.arguments = bundle
        return fragment
    }
}
