/*
 * Shows one review page inflated from a layout, filling the author and body text views from
 * integer arguments. Each integer goes to setText(Int) as a string resource ID, so callers such as
 * ReviewAdapter must store resource IDs under the AUTHOR and BODY keys. If a key is missing, that
 * view keeps its layout text.
 */
package saldo.receiptscanner.app.ui.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import saldo.receiptscanner.app.R

class ReviewFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_paywall_v5_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            if (it.containsKey(AUTHOR)) {
                val authorId = it.getInt(AUTHOR)
                // setText with an Int looks up a string resource; the safe call skips a layout
                // that lacks this view.
                view.findViewById<TextView>(R.id.userView)?.setText(authorId)
            }
        }

        arguments?.let {
            if (it.containsKey(BODY)) {
                val textId= it.getInt(BODY)
                view.findViewById<TextView>(R.id.reviewTextView)?.setText(textId)
            }
        }
    }

    /**
     * These values equal the literal keys ReviewAdapter writes into each fragment's bundle.
     */
    companion object {
        const val AUTHOR = "AUTHOR"
        const val BODY = "BODY"
    }
}
