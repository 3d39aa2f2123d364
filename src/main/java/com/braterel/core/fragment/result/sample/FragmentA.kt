/*
 * Sample caller that registers handlers for the results of two other fragments, each rebuilding
 * its typed result from the received Bundle.
 */
package com.braterel.core.fragment.result.sample

import com.braterel.core.fragment.SaldoCoreFragment

class FragmentA : SaldoCoreFragment() {

    /**
     * Each registerAction returns a key-to-handler pair, so mapOf gets one entry per result type.
     */
    override val fragmentResultActions = mapOf(
        FragmentBResult.registerAction { result ->
            val data = (FragmentBResult.Builder().fromBundle(result).build())
            "Do something with ${data.stringData} and ${data.intData} from fragmentB"
        },
        FragmentCResult.registerAction { result ->
            val data = (FragmentCResult.Builder().fromBundle(result).build())
            "Do something with ${data.parcelableData} from fragmentC"
        }
    )

    private fun openFragmentB() {

    }

    private fun openFragmentC() {

    }

}
