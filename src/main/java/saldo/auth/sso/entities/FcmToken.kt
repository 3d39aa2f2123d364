package saldo.auth.sso.entities

import kotlinx.serialization.Serializable

/**
 * Serializable record that pairs a device and app source with its FCM token.
 */
@Deprecated("Use SaldoCommon")
@Serializable
data class FcmToken(
    val appSource: String,
    val device: String,
    val fcmToken: String
)
