// Stand-in for the Intercom SDK's small types (spaces, callbacks, errors, user attributes): see Intercom.kt.
package io.intercom.android.sdk

enum class IntercomSpace { Home, Messages, HelpCenter, Tickets }

interface IntercomStatusCallback {
    fun onSuccess()
    fun onFailure(intercomError: IntercomError)
}

class IntercomError(val errorCode: Int, val errorMessage: String)

fun interface UnreadConversationCountListener {
    fun onCountUpdate(count: Int)
}

class UserAttributes private constructor(
    val email: String?,
    val name: String?,
    val customAttributes: Map<String, Any?>,
) {
    override fun toString() = "UserAttributes(email=$email, name=$name, custom=$customAttributes)"

    /**
     * This builder takes only an e-mail, a name and custom attributes; the SDK's builder also
     * takes a phone number, a user id, companies and more.
     */
    class Builder {
        private var email: String? = null
        private var name: String? = null
        private var customAttributes: Map<String, Any?> = emptyMap()
        fun withEmail(email: String?) = apply { this.email = email }
        fun withName(name: String?) = apply { this.name = name }
        fun withCustomAttributes(attributes: Map<String, Any?>) = apply { customAttributes = attributes.toMap() }
        fun build() = UserAttributes(email, name, customAttributes)
    }
}
