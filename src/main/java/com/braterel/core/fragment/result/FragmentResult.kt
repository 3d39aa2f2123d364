/*
 * Contract for typed results: a result gives its request key and its Bundle form, a Builder
 * rebuilds one from a Bundle, and Config pairs the key with a handler.
 */
package com.braterel.core.fragment.result

import android.os.Bundle

interface FragmentResult {
    fun getRequestKey(): String
    fun toBundle(): Bundle

    interface Builder {
        fun fromBundle(bundle: Bundle): Builder
        fun build(): FragmentResult
    }

    interface Config {
        fun registerAction(action: (Bundle) -> Unit): Pair<String, (Bundle) -> Unit> {
            return REQUEST_KEY to action
        }

        val REQUEST_KEY: String
    }
}
