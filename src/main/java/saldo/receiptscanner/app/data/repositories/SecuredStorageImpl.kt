/*
 * Stores boolean flags in the EncryptedSharedPreferences file "s_secured_storage": keys use
 * AES256-SIV, which is deterministic so the same key always finds its entry, and values use
 * AES256-GCM. The file and its master key are opened on the first get or put, not at construction.
 */
package saldo.receiptscanner.app.data.repositories

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import saldo.receiptscanner.app.domain.interfaces.SecuredStorage
import saldo.receiptscanner.app.domain.usecase.system.GetMasterKey

@Singleton
class SecuredStorageImpl @Inject constructor(
    @ApplicationContext private val ctx: Context
) : SecuredStorage {

    private val prefs: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(
            ctx,
            "s_secured_storage",
            GetMasterKey(ctx)(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Returns default when the key has never been stored.
     */
    override fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    override fun putBoolean(key: String, value: Boolean) {
        // androidx edit{} applies the change asynchronously, and later reads on this instance see
        // it at once.
        prefs.edit { putBoolean(key, value) }
    }
}
