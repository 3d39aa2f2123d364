package saldo.receiptscanner.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import saldo.receiptscanner.app.R

/**
 * One feature line of the trial paywall's list: the fragment_paywall_v5_feature layout, showing the
 * android:text given in the layout that places it.
 */
class PaywallV5FeatureView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
): LinearLayoutCompat(
        context, attrs
) {

    init {
        inflate(context, R.layout.fragment_paywall_v5_feature, this)

        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        typedArray.getText(0)?.let {
            findViewById<TextView>(R.id.textView)?.text = it
        }
        typedArray.recycle()
    }
}
