/*
 * Keeps the latest value of each source at its index and reruns combine on every source change.
 */
package com.braterel.core.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombinedLiveData<R>(
    liveDatas: Array<LiveData<*>>,
    private val combine: (List<Any?>) -> R?
) : MediatorLiveData<R>() {

    /**
     * Starts as all nulls, so combine sees null for sources that have not emitted yet.
     */
    private val datas: MutableList<Any?> = ArrayList<Any?>(liveDatas.size).apply {
        repeat(liveDatas.size) {
            this += null
        }
    }

    init {
        for (i in liveDatas.indices) {
            this.addSource(liveDatas[i]) {
                datas[i] = it
                value = combine(datas)
            }
        }
    }
}
