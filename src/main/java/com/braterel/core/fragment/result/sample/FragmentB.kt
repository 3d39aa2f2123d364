/*
 * Sample callee that builds a typed result with a string and an int and returns it to the caller.
 */
package com.braterel.core.fragment.result.sample

import com.braterel.core.fragment.SaldoCoreFragment

class FragmentB : SaldoCoreFragment() {

    fun returnDataForCaller() {
        val result = FragmentBResult.Builder()
            .setStringData("Some string data")
            .setIntData(5)
            .build()
        returnData(result)
    }
}
