/*
 * Sends an in-process broadcast for the given action through LocalBroadcastManager.
 */
package saldo.receiptscanner.app.domain.usecase.system

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import javax.inject.Inject

class SendBroadcastAction @Inject constructor(
  private val broadcastManager: LocalBroadcastManager
) {

  operator fun invoke(action: String, setData: Intent.() -> Unit = {}) {
    val intent = Intent(action)
    // The caller's lambda fills the intent before sending, and the default adds nothing.
    intent.setData()
    broadcastManager.sendBroadcast(intent)
  }
}
