/*
 * Builds a MasterKey backed by a 256-bit keystore key for GCM encryption and decryption with no
 * padding, under a fixed alias.
 */
package saldo.receiptscanner.app.domain.usecase.system

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import androidx.security.crypto.MasterKey

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class GetMasterKey @Inject constructor(
  @ApplicationContext private val ctx: Context
) {

  operator fun invoke(): MasterKey {
    val spec = KeyGenParameterSpec.Builder("saldo.receiptscanner.app", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
      .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
      .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
      .setKeySize(256)
      .build()

    // The alias passed here must equal the spec's alias, because the builder rejects a spec whose
    // alias differs.
    return MasterKey.Builder(ctx, "saldo.receiptscanner.app")
      .setKeyGenParameterSpec(spec)
      .build()

  }
}
