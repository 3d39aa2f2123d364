/*
 * Reads the SSO user that FetchSSOAccount saved as JSON under sso_user and decodes it. It returns
 * null when nothing is stored.
 */
package saldo.auth.usecases.sso

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import saldo.auth.data.LocalStorage
import saldo.auth.data.StorageFactory
import saldo.auth.sso.entities.SSOUser
import timber.log.Timber
import kotlin.reflect.typeOf

/**
 * Get SSO user locally
 */
object GetLocalSSOUserProfile {

    private val localStorage: LocalStorage by lazy { StorageFactory.localStorage }

    operator fun invoke(): SSOUser? {

        val serialized = localStorage.prefs.getString("sso_user", null)

        return serialized?.let {
            // The serializer is for a non-null SSOUser, so a stored JSON null fails to decode
            // here. That failure, like malformed JSON, is logged and yields null instead of
            // throwing.
            try {
                Json.decodeFromString(Json.serializersModule.serializer(typeOf<SSOUser>()), it) as SSOUser?
            } catch (e: Exception) {
                Timber.e("getObject error: $e")
                null
            }
        }
    }
}
