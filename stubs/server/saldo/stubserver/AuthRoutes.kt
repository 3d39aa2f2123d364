// Admin API and subscription API routes of the stand-in server (see StubServer.kt): e-mail code and social
// sign-in, token refresh, the user, FCM tokens, analytics configs, Play subscriptions.
package saldo.stubserver

object AuthRoutes {
    fun register(r: Router) {
        r.route("POST", "/admin-api/v1/user/auth/email") { c ->
            val email = c.body.get("email")?.asString?.trim().orEmpty()
            require(email.contains('@')) { "A valid e-mail is required" }
            c.store.requestCode(email)
            ok()
        }
        r.route("POST", "/admin-api/v1/user/auth/confirmation") { c ->
            val code = c.body.get("code")?.asLong?.let { "%06d".format(it) }
            val user = code?.let { c.store.confirmCode(it) } ?: return@route error(401, "UNAUTHORIZED", "Wrong confirmation code")
            authResponse(c, user)
        }
        for (provider in listOf("google", "facebook", "apple")) {
            r.route("POST", "/admin-api/v1/user/auth/$provider") { c ->
                // The stand-in takes the provider's token as the identity: an e-mail token is that user.
                val token = c.body.get("token")?.asString.orEmpty()
                require(token.isNotBlank()) { "A $provider token is required" }
                if (provider == "apple") require(!c.request.getHeader("bundle").isNullOrBlank()) { "bundle header is required" }
                val email = if (token.contains('@')) token else "$provider-${token.hashCode().toUInt()}@social.stand-in"
                authResponse(c, c.store.userByEmail(email))
            }
        }
        r.route("POST", "/admin-api/v1/user/auth/refresh-token") { c ->
            val session = c.store.refresh(c.body.get("refreshToken")?.asString.orEmpty())
                ?: return@route error(401, "UNAUTHORIZED", "Invalid refresh token")
            json(mapOf("jwt" to jwt(session), "user" to c.store.userJson(c.store.user(session.userId))))
        }
        r.route("GET", "/admin-api/v1/user", auth = true) { c -> json(c.store.userJson(c.user!!)) }
        r.route("POST", "/admin-api/v1/user/analytics/set-client-config", auth = true) { c ->
            c.store.locked { c.store.analyticsConfigs[c.user!!.id] = c.body }
            ok()
        }
        r.route("PUT", "/v3/fcm/token", auth = true) { c ->
            require(c.body.has("fcmToken")) { "fcmToken is required" }
            c.store.locked { c.store.fcmTokens[c.user!!.id] = c.body }
            ok()
        }
        // Play receipts can't be verified here: kept, and they grant no entitlement.
        r.route("POST", "/v3/subscription/android") { c ->
            require(c.body.has("receipt")) { "receipt is required" }
            c.store.locked { c.store.subscriptions += c.body }
            ok()
        }
        // Test and operator control: end the caller's access token now (revoke=true ends the whole session).
        r.route("POST", "/stub/tokens/expire") { c ->
            val found = c.store.expire(c.request.getHeader("token").orEmpty(), c.query("revoke") == "true")
            if (found) ok() else error(404, "NOT_FOUND", "No such session")
        }
    }

    private fun authResponse(c: Call, user: StubStore.User) =
        json(mapOf("jwt" to jwt(c.store.newSession(user, c.body.get("device")?.asString)), "user" to c.store.userJson(user)))

    private fun jwt(s: StubStore.Session) = mapOf("accessToken" to s.accessToken, "refreshToken" to s.refreshToken)
}
