/*
 * Typed result carrying a string and an int: the callee fills a Builder through setters, toBundle
 * writes both values under private keys, and the caller's Builder reads them back with fromBundle
 * before build.
 */
package com.braterel.core.fragment.result.sample

import android.os.Bundle
import com.braterel.core.fragment.result.FragmentResult

class FragmentBResult private constructor(
    val stringData: String,
    val intData: Int,
) : FragmentResult {

    override fun getRequestKey(): String {
        return REQUEST_KEY
    }

    override fun toBundle(): Bundle =
        Bundle().apply {
            putString(STRING_DATA, stringData)
            putInt(INT_DATA, intData)
        }

    class Builder : FragmentResult.Builder {
        private var stringData: String? = null
        private var intData: Int? = null

        fun setStringData(stringData: String): Builder {
            this.stringData = stringData
            return this
        }

        fun setIntData(intData: Int): Builder {
            this.intData = intData
            return this
        }

        /**
         * getInt gives 0 when the key is missing, so intData is never null after fromBundle, and
         * only an absent string makes build fail.
         */
        override fun fromBundle(bundle: Bundle): Builder {
            stringData = bundle.getString(STRING_DATA)
            intData = bundle.getInt(INT_DATA)
            return this
        }

        /**
         * build throws IllegalArgumentException if a value was never set, for example on a Builder
         * given only setIntData(5).
         */
        override fun build(): FragmentBResult {
            return FragmentBResult(
                requireNotNull(stringData),
                requireNotNull(intData),
            )
        }
    }

    companion object : FragmentResult.Config {
        private const val STRING_DATA = "FragmentBResult.STRING_DATA"
        private const val INT_DATA = "FragmentBResult.INT_DATA"

        override val REQUEST_KEY = "FragmentBResult.REQUEST_KEY"
    }
}
