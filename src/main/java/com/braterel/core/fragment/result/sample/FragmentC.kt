/*
 * Sample callee that returns a Bundle holding one string entry as the Parcelable payload of its
 * result.
 */
package com.braterel.core.fragment.result.sample

import android.os.Bundle
import com.braterel.core.fragment.SaldoCoreFragment

class FragmentC : SaldoCoreFragment() {

    fun returnDataForCaller() {
        val result = FragmentCResult.Builder()
            .setParcelableData(
                Bundle().apply {
                    putString("key", "value")
                }
            )
            .build()
        returnData(result)
    }
}
