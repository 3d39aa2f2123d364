/*
 * Turns messages from one accounting entity's Ably channel into typed Message values on a
 * LiveData. The LiveData drives the connection: its first active observer calls connect, which
 * subscribes to the channel. Losing the last observer calls disconnect, which unsubscribes,
 * detaches and closes the client. Payloads are parsed as JSON, their type is mapped to MessageType
 * and the result is posted, while failures are logged and dropped.
 */
package saldo.auth.realtime_messages.ably

import android.util.Log
import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.realtime.ChannelBase
import io.ably.lib.realtime.ChannelStateListener
import io.ably.lib.realtime.ConnectionStateListener
import io.ably.lib.rest.Auth
import io.ably.lib.types.ClientOptions
import org.json.JSONObject
import saldo.auth.AuthModuleCore
import saldo.auth.gateway.Environment
import saldo.auth.realtime_messages.Message
import saldo.auth.realtime_messages.MessageType
import saldo.auth.realtime_messages.live_data.RealtimeMessageLiveData
import saldo.auth.sso.SsoServicesFactory
import saldo.auth.sso.entities.ably.AuthRequest

@Deprecated("Use SaldoCommon")
class AblyClient(private val accountingEntityId: Long) {
    companion object {
        private const val TAG = "RealtimeMessages"
    }

    /**
     * The channel name is the entity id with an ae: prefix, for example ae:42 for entity 42.
     */
    private val channelName = "ae:$accountingEntityId"

    /**
     * Lazy, so neither the client nor its token request exists until connect or disconnect first
     * touches it.
     */
    private val realtime: AblyRealtime by lazy { makeAblyClient(accountingEntityId) }

    val messages: RealtimeMessageLiveData by lazy {
        object : RealtimeMessageLiveData() {
            override fun onActive() {
                connect()
            }

            override fun onInactive() {
                super.onInactive()
                disconnect()
            }
        }
    }

    private val connectionStateListener = ConnectionStateListener { stateChange ->
        AuthModuleCore.logDebug("$TAG, Ably connection state: ${stateChange.previous} -> ${stateChange.current}")
    }

    private val channelStateListener = ChannelStateListener { stateChange ->
        AuthModuleCore.logDebug("$TAG, Ably chanel $channelName state: ${stateChange.previous} -> ${stateChange.current}")
    }

    internal fun connect() {
        AuthModuleCore.logDebug("$TAG, start connecting")

        realtime.connect()

        realtime.connection.on(connectionStateListener)

        val channel = realtime.channels[channelName]
        channel.on(channelStateListener)

        val listener = ChannelBase.MessageListener { message ->
            AuthModuleCore.logDebug("$TAG, Ably message ${message.id} ($channelName): $message")

            try {
                // The data must be a String holding a JSON object whose type field exactly matches
                // a MessageType constant name. Non-string data, invalid JSON, a missing field or
                // an unknown name all throw and end in the catch, so nothing is posted.
                val messageType = message.data.let { data -> JSONObject(data as String).getString("type") }.let { value -> MessageType.valueOf(value) }
                val m = Message(accountingEntityId, messageType, emptyMap(), message.timestamp)
                AuthModuleCore.logDebug("$TAG, Ably message ${message.id} in $channelName posted as $m")
                messages.postValue(m)
            } catch (throwable: Throwable) {
                AuthModuleCore.logError(throwable, "$TAG, Ably message ${message.id} in $channelName: $message")
            }
        }

        // Clearing earlier subscribers first means repeated connect calls leave only this
        // listener, so each message is posted once.
        channel.unsubscribe()
        channel.subscribe(listener)
    }

    internal fun disconnect() {
        AuthModuleCore.logDebug("$TAG, start disconnecting")
        realtime.channels[channelName].apply {
            unsubscribe()
            detach()
        }
        realtime.close()
    }

    private fun makeAblyClient(accountingEntityId: Long): AblyRealtime {
        AuthModuleCore.logDebug("$TAG, Preparing realtime for accountingEntityId = $accountingEntityId")

        val clientOptions = ClientOptions()
        // Release builds log only errors from the Ably library, and every other environment logs
        // at debug level.
        clientOptions.logLevel = when (AuthModuleCore.environment) {
            Environment.Release -> Log.ERROR
            else -> Log.DEBUG
        }
        // Ably calls this when it needs a token. It blocks that thread until the SSO auth request
        // for this entity returns, then hands the result back as the token.
        clientOptions.authCallback = Auth.TokenCallback { _ ->
            SsoServicesFactory.ablyApi.auth(AuthRequest(accountingEntityId)).blockingGet()
        }

        return AblyRealtime(clientOptions)
    }

}
