// Stand-in for androidx.security:security-crypto's MasterKey: the real one keeps an AES key in the
// device's AndroidKeyStore, which neither this registry's copies nor Robolectric provide. It keeps
// the alias and the spec it was built with. Only the members the app calls.
package androidx.security.crypto

import android.content.Context
import android.security.keystore.KeyGenParameterSpec

class MasterKey private constructor(val alias: String, val spec: KeyGenParameterSpec?) {

    class Builder(private val context: Context, private val alias: String) {
        private var spec: KeyGenParameterSpec? = null

        fun setKeyGenParameterSpec(spec: KeyGenParameterSpec): Builder = apply { this.spec = spec }

        fun build(): MasterKey = MasterKey(alias, spec)
    }
}
