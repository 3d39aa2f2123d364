/*
 * Lets fragments exchange results through the fragment result API: subclasses supply request-key
 * handlers that are registered once the view exists, and returnData publishes a result and then
 * leaves.
 */
package com.braterel.core.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.braterel.core.fragment.result.FragmentResult

open class SaldoCoreFragment : Fragment() {

    open val fragmentResultActions: Map<String, (Bundle) -> Unit> = emptyMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so after the view is recreated each handler is
        // registered again and replaces the earlier listener for that key.
        fragmentResultActions.forEach { (requestKey, listener) ->
            setFragmentResultListener(requestKey) { _, bundle ->
                listener(bundle)
            }
        }
    }

    fun returnData(data: FragmentResult) {
        setFragmentResult(data.getRequestKey(), data.toBundle())
        findNavController().popBackStack()
    }
}
