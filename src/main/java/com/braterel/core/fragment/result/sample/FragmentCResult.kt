/*
 * Typed result carrying one Parcelable: toBundle stores it under a private key, and the Builder
 * either restores it from a received Bundle or takes it from a setter before build.
 */
package com.braterel.core.fragment.result.sample

import android.os.Bundle
import android.os.Parcelable
import com.braterel.core.fragment.result.FragmentResult

class FragmentCResult private constructor(
    val parcelableData: Parcelable,
) : FragmentResult {

    override fun getRequestKey(): String {
        return REQUEST_KEY
    }

    override fun toBundle(): Bundle =
        Bundle().apply {
            putParcelable(PARCELABLE_DATA, parcelableData)
        }

    class Builder : FragmentResult.Builder {
        private var intData: Int? = null
        private var parcelableData: Parcelable? = null

        fun setParcelableData(parcelableData: Parcelable): Builder {
            this.parcelableData = parcelableData
            return this
        }

        override fun fromBundle(bundle: Bundle): Builder {
            // This leaves parcelableData null when the key is missing, which makes build throw.
            parcelableData = bundle.getParcelable(PARCELABLE_DATA)
            return this
        }

        override fun build(): FragmentCResult {
            return FragmentCResult(
                requireNotNull(parcelableData),
            )
        }
    }

    companion object : FragmentResult.Config {
        private const val PARCELABLE_DATA = "FragmentCResult.PARCELABLE_DATA"

        /**
         * getRequestKey and registerAction both use this value, so the sender and the listener
         * match on the same key.
         */
        override val REQUEST_KEY = "FragmentCResult.REQUEST_KEY"
    }
}
