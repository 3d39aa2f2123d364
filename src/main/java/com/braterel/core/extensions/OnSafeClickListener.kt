/*
 * Drops clicks that arrive within interval milliseconds of the last accepted click, timed with
 * elapsedRealtime, and forwards accepted clicks to onSafeClick.
 */
package com.braterel.core.extensions

import android.os.SystemClock
import android.view.View

class OnSafeClickListener(
    private var interval: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
